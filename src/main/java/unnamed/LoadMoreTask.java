package unnamed;

/**
 * Posted by onRefresh to call finishRefresh after 10 s.
 */
class LoadMoreTask implements Runnable {
	final NewsScrollListener scrollListener;
	LoadMoreTask(NewsScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void run() {
		scrollListener.fragment.finishRefresh();
	}
}
