package unnamed;

/**
 * The same pull-to-refresh callback as OnRefreshListener, under the name the home and tread-lead
 * lists implement.
 */
public interface PullRefreshListener extends OnRefreshListener {
}
