/*
 * Delayed fallback, posted by the scroll listener's refresh, that ends the fragment's refresh
 * indicator.
 */
package unnamed;

class TreadLeadScrollTask implements Runnable {
	final TreadLeadScrollListener owner;

	TreadLeadScrollTask(TreadLeadScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fragment.callDelayRefreshComplete();
	}
}
