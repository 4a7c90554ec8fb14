/*
 * Calls finishRefresh on the fragment it reaches through the scroll listener it was built with;
 * nothing else happens when it runs.
 */
package unnamed;

/**
 * Posted by onRefresh to call finishRefresh after 10 s.
 */
class NewsRefreshTimeoutTask implements Runnable {
	final NewsScrollListener scrollListener;
	NewsRefreshTimeoutTask(NewsScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void run() {
		scrollListener.fragment.finishRefresh();
	}
}
