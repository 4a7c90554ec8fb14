/*
 * Calls finishRefresh on the fragment it reaches through the scroll listener it was built with,
 * and does nothing else when it runs.
 */
package unnamed;

/**
 * Ends the pull-to-refresh indicator ten seconds after SearchScrollListener starts a refresh.
 */
class SearchRefreshTimeoutTask implements Runnable
{
	final SearchScrollListener listener;

	SearchRefreshTimeoutTask( SearchScrollListener listener )
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
    listener.fragment.finishRefresh();
  }
}
