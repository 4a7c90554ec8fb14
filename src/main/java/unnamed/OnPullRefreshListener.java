package unnamed;

/**
 * The pull-to-refresh callback of PullToRefreshGridView; the same callback as OnRefreshListener.
 */
public interface OnPullRefreshListener extends OnRefreshListener {
}
