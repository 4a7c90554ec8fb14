package unnamed;

import android.widget.AbsListView;

import com.portal.view.PullToRefreshListViewReplace;

class NewsScrollListener implements AbsListView.OnScrollListener, OnRefreshListener {
	final NewsListFragment page;
	private PullToRefreshListViewReplace refreshView;

	public  NewsScrollListener(NewsListFragment page, PullToRefreshListViewReplace refreshView) {
		this.page = page;
		this.refreshView = refreshView;
	}

	@Override
	public void onRefresh() {
		// A refresh runs only while canRequest is set. Otherwise the indicator just closes.
		if (page.canRequest) {
			page.offset = 0;
			page.total = -1;
			page.allLoaded = false;
			if(HttpUtil.isNetworkAvailable(page.activity)) {
				page.loadNews();
				// finishRefresh runs after ten seconds, whatever the request did.
				page.handler.postDelayed(new NewsRefreshTimeoutTask(this), 10000);
			}else {
				page.showDialog();
			}
		} else {
			page.finishRefresh();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Forwarded so the refresh view still sees scroll events.
		refreshView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		refreshView.onScrollStateChanged(view, scrollState);
		// Loads more when the last visible row is within ten of the end. An empty list never
		// triggers this.
		if (page.listView.getCount() != 0 && page.listView.getLastVisiblePosition() >= page.listView.getCount() - 10) {
			if (!page.allLoaded && page.canRequest) {
				page.loadNews();
			}
		}
	}
}
