/*
 * Shows paged search results. search resets paging and calls load, which asks SearchThread for 20
 * items starting at offset; SearchFragmentHandler appends each reply. SearchScrollListener loads
 * further pages near the list end, and pull-to-refresh restarts the search. Every query is also
 * saved to the recent-search suggestions.
 */
package unnamed;

import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.portal.activity.BaseActivity;
import com.portal.provider.SearchSuggestionProvider;
import com.portal.view.PullToRefreshListViewReplace;

/**
 * Search result list. offset counts the items received and total is the server count, -1 until the
 * first reply. canRequest allows only one request in flight; a new search takes a new handler, so
 * the replies to the search before it are dropped.
 */
public class SearchFragment extends BaseFragment  implements OnRefreshListener
{
  String query;
  int offset;
  int total;
  /**
   * Set by the handler once offset has reached total; it stops the scroll listener from loading
   * more.
   */
  boolean allLoaded;
  boolean canRequest;
  private LinearLayout listContainer;
  private LinearLayout listWrapper;
  PullToRefreshListViewReplace listView;
  SearchResultAdapter adapter;
  private ScrollView emptyView;
  private TextView emptyText;
  private SearchScrollListener scrollListener;
  /**
   * Time of the latest load call, which finishRefresh uses to keep the refresh indicator up for at
   * least one second.
   */
  private long lastRequestTime;
  /**
   * Replaced on every search; SearchFragmentHandler compares itself with this field to drop
   * replies to earlier searches.
   */
  Handler handler = new SearchFragmentHandler(this);

  public SearchFragment(BaseActivity activity)
  {
    super(activity);
  }

  /**
   * State 1 shows only the progress bar, state 2 only the list, and anything else the empty view
   * naming the query.
   */
  void showState(int state)
  {
    if (state == 1)
    {
      this.listContainer.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.VISIBLE);
      this.emptyView.setVisibility(View.GONE);
    }
    else if (state == 2)
    {
      this.listContainer.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.GONE);
    }
    else
    {
      this.listContainer.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);
      this.emptyText.setText("没有搜索到符合“" + this.query + "”的结果");
    }
  }

  private void initAdapter()
  {
    this.adapter = new SearchResultAdapter(this.activity);
  }

  private void initViews()
  {
    this.contentView = this.inflater.inflate(2130903146, null);
    this.listContainer = (LinearLayout)this.contentView.findViewById(2131165315);
    this.listView = ((PullToRefreshListViewReplace)this.contentView.findViewById(2131165544));
    this.listWrapper = ((LinearLayout)this.contentView.findViewById(2131165316));
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The list wrapper receives the pull-to-refresh wrapper view, at full width and wrapped
    // height.
    this.listWrapper.addView(this.listView.getRefreshView(), layoutParams);
    this.emptyView = ((ScrollView)this.contentView.findViewById(2131165545));
    this.emptyText = ((TextView)this.contentView.findViewById(2131165251));
    this.progressBar = ((ProgressBar)this.contentView.findViewById(2131165253));
    this.emptyView.setVisibility(View.GONE);
  }

  private void initListeners()
  {
    this.scrollListener = new SearchScrollListener(this, this.listView);
    this.listView.setOnRefreshListener(this.scrollListener);
    this.listView.setOnScrollListener(this.scrollListener);
    // The adapter also handles item clicks.
    this.listView.setOnItemClickListener(this.adapter);
  }

  private void bindAdapter()
  {
    this.listView.setAdapter(this.adapter);
    // Paging starts at offset 0 with total unknown, so the first reply replaces the list and sets
    // total.
    this.offset = 0;
    this.total = -1;
    this.allLoaded = false;
    this.canRequest = true;
  }

  final void load()
  {
    // The progress bar shows at once, even when no request goes out because one is already in
    // flight.
    showState(1);
    this.lastRequestTime = System.currentTimeMillis();
    if (HttpUtil.isNetworkAvailable(this.activity))
    {
      // canRequest is cleared before the thread starts and set again by the handler on any reply.
      // Example: with offset 40, the thread gets offset 40 and page size 20.
      if (this.canRequest)
      {
        this.canRequest = false;
        new SearchThread(this.activity, this.handler, this.offset, 20, this.query).start();
      }
    }
    else
    {
      showDialog();
      finishRefresh();
      // Offline with no known results (total 0 or -1), only the progress bar is hidden, so the
      // list and empty view stay hidden from state 1; otherwise the existing list is shown.
      if ((this.total == 0) || (this.total == -1))
        this.progressBar.setVisibility(View.GONE);
      else
        showState(2);
    }
  }

  final void finishRefresh()
  {
    long currentMs = System.currentTimeMillis();
    // Example: a call 300 ms after load posts StopRefreshTask 700 ms later, so the indicator stays
    // up one second in all.
    if (currentMs - this.lastRequestTime < 1000L)
      this.handler.postDelayed(new StopRefreshTask(this), 1000L - (currentMs - this.lastRequestTime));
    else
      this.listView.onRefreshComplete();
  }

  @Override
  public void onRefresh()
  {
    search(this.query);
  }

  public void search(String query)
  {
    this.query = query;
    this.offset = 0;
    this.total = -1;
    this.allLoaded = false;
    this.canRequest = true;
    // A fresh handler makes replies to earlier searches fail the handler check, so they are
    // dropped.
    this.handler = new SearchFragmentHandler(this);
    load();
    // Each query, repeats included, goes to the recent-suggestions provider with no second display
    // line.
    new SearchRecentSuggestions(this.activity, SearchSuggestionProvider.AUTHORITY, SearchSuggestionProvider.MODE).saveRecentQuery(query, null);
  }

  @Override
  protected void initView()
  {
    initAdapter();
    initViews();
    initListeners();
    bindAdapter();
  }

  @Override
  protected void refreshView()
  {
  }
}
