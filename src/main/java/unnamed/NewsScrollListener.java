/*
 * Connects the pull-to-refresh list to its NewsListFragment. A pull restarts paging from offset 0
 * when no request is running. A scroll that stops near the end loads the next page. Scroll
 * callbacks are also passed on to the refresh view so that it can track the pull gesture.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.view.PullToRefreshListViewReplace;

class NewsScrollListener implements AbsListView.OnScrollListener, OnRefreshListener {
	final NewsListFragment fragment;
	private PullToRefreshListViewReplace refreshView;

	public  NewsScrollListener(NewsListFragment fragment, PullToRefreshListViewReplace refreshView) {
		this.fragment = fragment;
		this.refreshView = refreshView;
	}

	@Override
	public void onRefresh() {
		// A refresh runs only while canRequest is set. Otherwise the indicator just closes.
		if (fragment.canRequest) {
			// Paging is reset before loading, so the reload asks for the first page again.
			fragment.offset = 0;
			fragment.total = -1;
			fragment.allLoaded = false;
			if(HttpUtil.isNetworkAvailable(fragment.activity)) {
				fragment.loadNews();
				// A NewsRefreshTimeoutTask is queued 10 seconds after the load starts, independent
				// of when the load finishes.
				fragment.handler.postDelayed(new NewsRefreshTimeoutTask(this), 10000);
			}else {
				fragment.showDialog();
			}
		} else {
			fragment.finishRefresh();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		refreshView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		refreshView.onScrollStateChanged(view, scrollState);
		// The next page is fetched once the last visible row is within 10 of the end. For example,
		// with 50 rows and the last visible position at 42, 42 >= 40, so loadNews runs unless all
		// items are loaded or a request is already running.
		if (fragment.listView.getCount() != 0 && fragment.listView.getLastVisiblePosition() >= fragment.listView.getCount() - 10) {
			if (!fragment.allLoaded && fragment.canRequest) {
				fragment.loadNews();
			}
		}
	}
}
