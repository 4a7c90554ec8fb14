/*
 * Drives a SearchFragment's list. It forwards scroll events to the list view and pauses the
 * imageLoader during flings. Near the end of the list it loads the next page, and on
 * pull-to-refresh it restarts the search. Requests are gated by the fragment's canRequest and
 * allLoaded flags.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.view.PullToRefreshListViewReplace;

class SearchScrollListener implements AbsListView.OnScrollListener ,OnRefreshListener
{
	final SearchFragment fragment;
  private PullToRefreshListViewReplace listView;

  public SearchScrollListener(SearchFragment fragment, PullToRefreshListViewReplace listView)
  {
      this.fragment = fragment;
      this.listView = listView;
  }

  @Override
  public void onRefresh()
  {
    // While a request is in flight, a pull only ends the indicator through finishRefresh.
    if (this.fragment.canRequest)
    {
      this.fragment.offset = 0;
      this.fragment.total = -1;
      this.fragment.allLoaded = false;
      if (HttpUtil.isNetworkAvailable(this.fragment.activity))
      {
        this.fragment.search(this.fragment.query);
        // The timeout task goes onto the new handler that search has just installed.
        this.fragment.handler.postDelayed(new SearchRefreshTimeoutTask(this), 10000L);
      }
      else
      {
        // Offline, the dialog appears only when the list is empty.
        if (this.fragment.adapter.getCount() == 0)
          this.fragment.showDialog();
      }
    }
    else
    {
      this.fragment.finishRefresh();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.listView.onScrollStateChanged(view, scrollState);
    if (this.fragment.imageLoader != null)
    {
      this.fragment.imageLoader.setPauseWork(false);
      // imageLoader is busy only while the list flings.
      if (scrollState == SCROLL_STATE_FLING)
        this.fragment.imageLoader.setPauseWork(true);
      else
        this.fragment.imageLoader.setPauseWork(false);
    }
    // Example: with 40 rows, a last visible position of 30 or more loads the next page, unless all
    // are loaded or a request is pending.
    if ((this.fragment.listView.getCount() != 0) && (this.fragment.listView.getLastVisiblePosition() >= this.fragment.listView.getCount() - 10) && (!this.fragment.allLoaded) && (this.fragment.canRequest))
      this.fragment.load();
  }
}
