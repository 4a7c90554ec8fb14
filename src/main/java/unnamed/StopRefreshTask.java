/*
 * finishRefresh posts this task so the search list's refresh indicator ends after its one-second
 * minimum.
 */
package unnamed;

class StopRefreshTask implements Runnable {
	final SearchFragment fragment;

	StopRefreshTask(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.listView.onRefreshComplete();
	}
}
