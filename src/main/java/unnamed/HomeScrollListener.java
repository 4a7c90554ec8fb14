/*
 * Drives loading for the home news list. A pull-to-refresh resets the fragment's paging state and
 * requests the first page, and a scroll-state change near the end of the list requests the next
 * page. Scroll events go to the wrapped pull-to-refresh list view first.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.fragment.HomeCommonFragment;
import com.portal.view.PullToRefreshListViewReplace;

public class HomeScrollListener implements AbsListView.OnScrollListener, OnRefreshListener {
	final HomeCommonFragment f;

	private PullToRefreshListViewReplace listView;

	public HomeScrollListener(HomeCommonFragment f,PullToRefreshListViewReplace listView) {
		this.f = f;
		this.listView = listView;
	}

	@Override
	public void onRefresh() {
		// When canLoad is false, the refresh is only ended. HomeCommonHandler sets canLoad back to
		// true on every reply.
		if (HomeCommonFragment.isCanLoad(f)) {
			HomeCommonFragment.setCurrentPage(f, -1);
			HomeCommonFragment.setPageNumber(f, 0);
			HomeCommonFragment.setPendingCount(f, 0);
			HomeCommonFragment.setRefreshing(f, false);
			if (HttpUtil.isNetworkAvailable(f.getActivity())) {
				HomeCommonFragment.requestNews(f);
			}else{
				f.notifyActivity();
				HomeCommonFragment.finishRefresh(f);
			}
		} else {
			HomeCommonFragment.finishRefresh(f); //取消刷新完成动画
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listView.onScrollStateChanged(view, scrollState);
		/*
		 * 底部加载数据
		 */
		if (HomeCommonFragment.getListView(f).getCount() == 0) {
			return;
		}
		// Loading starts when the last visible row is within 10 of the end, for example at
		// position 20 in a 30-row list, unless refreshing has been set because all items are
		// loaded.
		if (HomeCommonFragment.getListView(f).getLastVisiblePosition() >= HomeCommonFragment.getListView(f)
				.getCount() - 10 && !HomeCommonFragment.isRefreshing(f)) {
			if (HomeCommonFragment.isCanLoad(f)) {
				HomeCommonFragment.requestNews(f);
			}
		}
	}

}
