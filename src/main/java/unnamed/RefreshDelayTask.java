/*
 * Ends the list's pull refresh when run; NewsListScrollListener posts it 10 seconds after a reload
 * started by a pull.
 */
package unnamed;

import com.portal.activity.NewsListActivity;

class RefreshDelayTask implements Runnable {
	
	final NewsListScrollListener listener;
	
	RefreshDelayTask (NewsListScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		NewsListActivity.completeRefresh(listener.activity);
	}
}
