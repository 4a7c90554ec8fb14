/*
 * Drives paging for the TreadLead fragment. Pull-to-refresh resets offset, total and the
 * end-reached flag and reloads. Scrolling near the end loads the next page, and image loading
 * pauses during a fling. Scroll events go to the pull-to-refresh list view first.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.fragment.TreadLeadFragment;
import com.portal.view.PullToRefreshListViewReplace;

/**
 * 类名称: TreadLeadScrollListener  
 * 说明: 列表滚动监听器
 */
public class TreadLeadScrollListener implements AbsListView.OnScrollListener, PullRefreshListener {

	private PullToRefreshListViewReplace listView;
	final TreadLeadFragment fragment;

	public TreadLeadScrollListener(TreadLeadFragment fragment, PullToRefreshListViewReplace listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	/**
	 * 概述：下拉刷新事件回调
	 */
	@Override
	public void onRefresh() {
		if (fragment.getCanLoadMore()) {
			fragment.setOffset(0);
			fragment.setMode(-1);
			fragment.setRefreshing(false);
			if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
				// Ends the refresh indicator after 10 seconds even if no response arrives.
				fragment.getHandler().postDelayed(new TreadLeadScrollTask(this), 10000L);
				fragment.callLoadFromNetwork();
			} else {
				fragment.callDelayRefreshComplete();
				fragment.notifyActivity();
			}
		} else {
			fragment.callDelayRefreshComplete();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		listView.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listView.onScrollStateChanged(view, scrollState);
		if(fragment.imageLoader != null){
			fragment.imageLoader.setPauseWork(false);
			// Image work pauses only while flinging and resumes in any other scroll state.
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING){
				fragment.imageLoader.setPauseWork(true);
			}else{
				fragment.imageLoader.setPauseWork(false);
			}
			
		}
		
		if (fragment.getPullListView().getCount() != 0) {
			// Same threshold as the home list: with 30 rows, row 20 becoming visible triggers a
			// load.
			if (fragment.getPullListView().getLastVisiblePosition() >= ((fragment
					.getPullListView().getCount()) - 10)
					&& !fragment.isRefreshing() && fragment.getCanLoadMore())
				fragment.callLoadFromNetwork();
		}
	}
}
