/*
 * Single callback with no arguments; OnPullRefreshListener and PullRefreshListener extend it
 * without adding anything.
 */
package unnamed;

/**
 * A pull-to-refresh list was pulled past its header and released (PullToRefreshListViewReplace).
 */
public interface OnRefreshListener {
	void onRefresh();
}
