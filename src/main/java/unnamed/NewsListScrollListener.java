/*
 * Drives paging for the news list. A pull refresh resets the offset and total and reloads, and
 * scrolling within 10 rows of the end requests the next page. Scroll events are forwarded to the
 * pull-to-refresh view, and image loading pauses only during flings.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.activity.NewsListActivity;
import com.portal.view.PullToRefreshListViewReplace;

public class NewsListScrollListener implements AbsListView.OnScrollListener, OnRefreshListener {
	
	private PullToRefreshListViewReplace refreshView;
	
	final NewsListActivity activity;
	
	public NewsListScrollListener (NewsListActivity activity, PullToRefreshListViewReplace refreshView) {
		this.activity = activity;
		this.refreshView = refreshView;
	}
	
	@Override
	public void onRefresh() {
		// When canLoadMore is false, the pull just ends the refresh without a request.
		if (NewsListActivity.getCanLoadMore(activity)) {
			NewsListActivity.setOffset(activity, 0);
			// -1 tells NewsListHandler to take the next response's total.
			NewsListActivity.setSelectedPosition(activity, -1);
			NewsListActivity.setRefreshing(activity, false);
			
			if (HttpUtil.isNetworkAvailable(activity.activity)) {
				NewsListActivity.reloadNews(activity);
				
				// The delayed task ends the refresh after 10 seconds, whether or not a response
				// has arrived.
				NewsListActivity.getHandler(activity).postDelayed(new RefreshDelayTask(this), 10 * 1000);
			} else {
				// Offline, the dialog appears only when there is nothing cached to show.
				if (NewsListActivity.getNewsAdapter(activity).getCount() == 0) {
					activity.showDialog();
				}
			}
		} else {
			NewsListActivity.completeRefresh(activity);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		refreshView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		refreshView.onScrollStateChanged(view, scrollState);
		activity.imageLoader.setPauseWork(false);
		
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			activity.imageLoader.setPauseWork(true);
		} else {
			activity.imageLoader.setPauseWork(false);
		}
		
		if (NewsListActivity.getListView(activity).getCount() == 0) {
			return ;
		}
		
		// With 50 rows, a last visible position of 40 or beyond asks for the next page.
		if (NewsListActivity.getListView(activity).getLastVisiblePosition() >= NewsListActivity.getListView(activity).getCount() - 10) {
			if (!NewsListActivity.getRefreshing(activity) && NewsListActivity.getCanLoadMore(activity)) {					
				NewsListActivity.reloadNews(activity);
			}
		}
	}
}
