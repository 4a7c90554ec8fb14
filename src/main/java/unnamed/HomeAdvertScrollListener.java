/*
 * Drives paging for the home fragment. Pull-to-refresh resets the paging state and reloads the
 * banner and the first page, and scrolling near the end requests the next page. Scroll events go
 * to the pull-to-refresh list view first so its own behaviour keeps working.
 */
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
		// When canLoad is false, a pull only ends the refresh indicator and requests nothing.
		if (HomeContainAdvertFragment.isCanLoad(fragment)) {
			// Resets to the state the handler's 201 case expects for a first page: total unknown
			// (-1), nothing loaded, load-more unblocked.
			HomeContainAdvertFragment.setCurrentPage(fragment, -1);
			HomeContainAdvertFragment.setPageNumber(fragment, 0);
			HomeContainAdvertFragment.setBannerCount(fragment, 0);// 重置广告条数量
			HomeContainAdvertFragment.setRefreshing(fragment, false);
			if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
				HomeContainAdvertFragment.refreshBanner(fragment);
				HomeContainAdvertFragment.requestNews(fragment);
			} else {
				fragment.notifyActivity();
				HomeContainAdvertFragment.finishRefresh(fragment);
			}
		} else {
			HomeContainAdvertFragment.finishRefresh(fragment);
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
		if (HomeContainAdvertFragment.getListView(fragment).getCount() != 0) {
			// Loads more once the last visible row is within 10 of the end. With 30 rows, for
			// example, row 20 becoming visible triggers a request, unless refreshing is set or
			// canLoad is false.
			if (HomeContainAdvertFragment.getListView(fragment).getLastVisiblePosition() >= ((HomeContainAdvertFragment
					.getListView(fragment).getCount()) - 10)
					&& !HomeContainAdvertFragment.isRefreshing(fragment) && HomeContainAdvertFragment.isCanLoad(fragment))
				HomeContainAdvertFragment.requestNews(fragment);
		}
	}
}
