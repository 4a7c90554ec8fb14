/*
 * Reloads the news list when run, but only while the activity is alive and HttpUtil reports a
 * network; otherwise the run does nothing.
 */
package unnamed;

import com.portal.activity.NewsListActivity;

public class NewsListLoader implements Runnable {
	
	final NewsListActivity activity;
	
	public NewsListLoader (NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.activity != null && !activity.activity.isFinishing()) {
			if (HttpUtil.isNetworkAvailable(activity.activity)) {
				NewsListActivity.reloadNews(activity);
			}
		}
	}
}
