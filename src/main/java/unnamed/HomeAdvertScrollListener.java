package unnamed;

import android.widget.AbsListView;

import com.portal.fragment.HomeContainAdvertFragment;
import com.portal.view.PullToRefreshListViewReplace;

/**
 * 类名称: HomeAdvertScrollListener
 * 说明: 列表滚动监听器
 */
public class HomeAdvertScrollListener implements AbsListView.OnScrollListener, PullRefreshListener {

	private PullToRefreshListViewReplace listView;
	final HomeContainAdvertFragment fragment;

	public HomeAdvertScrollListener(HomeContainAdvertFragment fragment, PullToRefreshListViewReplace listView) {
		this.fragment = fragment;
		this.listView = listView;
	}

	/**
	 * 概述：下拉刷新事件回调
	 */
	@Override
	public void onRefresh() {
		if (fragment.mCanLoad) {
			fragment.mCurrentPage = -1;
			fragment.mPageNumber = 0;
			fragment.mBannerCount = 0;// 重置广告条数量
			fragment.mRefreshing = false;
			if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
				fragment.startBannerTaskOf();
				fragment.loadNewsOf();
			} else {
				fragment.notifyActivity();
				fragment.finishRefresh();
			}
		} else {
			fragment.finishRefresh();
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
		if (fragment.mListView.getCount() != 0) {
			if (fragment.mListView.getLastVisiblePosition() >= ((fragment
					.mListView.getCount()) - 10)
					&& !fragment.isRefreshing() && fragment.mCanLoad)
				fragment.loadNewsOf();
		}
	}
}
