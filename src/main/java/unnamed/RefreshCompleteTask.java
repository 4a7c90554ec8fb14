/*
 * Closes the refresh indicator of the page's list after the delay chosen by finishRefresh.
 */
package unnamed;

class RefreshCompleteTask implements Runnable {
	final NewsListFragment page;

	RefreshCompleteTask(NewsListFragment page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.listView.onRefreshComplete();
	}
}
