/*
 * Holds the list activity so a posted run can reach its list view. Unlike NewsListLoader, it
 * checks neither network state nor whether the activity is finishing.
 */
package unnamed;

import com.portal.activity.NewsListActivity;

/**
 * Each run ends the list view's refresh.
 */
public class NewsListRefresher implements Runnable {
	
	final NewsListActivity activity;
	
	public NewsListRefresher (NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		NewsListActivity.getListView(activity).onRefreshComplete();
	}
}
