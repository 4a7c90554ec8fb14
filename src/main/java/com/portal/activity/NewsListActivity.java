/*
 * Shows the news items of one menu in a pull-to-refresh list. Items cached in the local database
 * are shown first, and then, if the network is up, a background thread fetches a page of 20 items
 * starting at the current offset. Results come back through a handler built on this activity. The
 * handler and the scroll listener drive the list through the static methods at the bottom, which
 * read and set the offset, paging and refreshing flags. onCreate must run its steps in this order,
 * because the adapter needs the menu from the intent and bindMenu needs both the views and the
 * adapter.
 */
package com.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.portal.R;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.PullToRefreshListViewReplace;

import java.util.ArrayList;

import unnamed.HttpUtil;
import unnamed.MenuNewsThread;
import unnamed.NewsListAdapter;
import unnamed.NewsListHandler;
import unnamed.NewsListLoader;
import unnamed.NewsListRefresher;
import unnamed.NewsListScrollListener;
import unnamed.PortalDatabase;

/**
 * 文章列表
 * 
 */
public class NewsListActivity extends BaseActivity {

	private TextView titleView;

	private PullToRefreshListViewReplace listView;
	private ProgressBar progressBar;
	private LinearLayout noNetLayout;
	private ScrollView emptyScrollView;
	private LinearLayout listContainer;

	/**
	 * Position of the next page to fetch. bindMenu resets it to 0 and addOffset moves it forward.
	 */
	private int offset;
	/**
	 * Time the last request started. refreshComplete uses it to keep the refresh indicator on
	 * screen for at least one second.
	 */
	private long lastRefreshTime;
	/**
	 * bindMenu sets this to -1; it is otherwise only read and written through the static
	 * accessors.
	 */
	private int selectedPosition;
	private boolean refreshing = false;
	/**
	 * Guards requestNews: a fetch starts only while this is true. It is cleared when the fetch
	 * starts and set again only through setCanLoadMore, so a pull or scroll during a fetch starts
	 * no second thread.
	 */
	private boolean canLoadMore = true;

	private Menu menu;
	/**
	 * Any nonzero value makes initAdapter set the adapter's color index to -1.
	 */
	private int arrowType;

	private PortalDatabase newsStore;
	private NewsListAdapter newsAdapter;

	/**
	 * Created with the activity, so it is bound to the main thread; the fetch thread reports its
	 * results here.
	 */
	private Handler handler = new NewsListHandler(this);
	private NewsListScrollListener refreshListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newslist);
		// Must come first, because initAdapter, bindMenu and loadInitialData all read menu, and
		// loadInitialData reads newsStore.
		readIntent();
		findViews();
		initAdapter();
		initListeners();
		bindMenu();
		applyThemeColor();
		loadInitialData();
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			menu = intent.getParcelableExtra("menu");
			arrowType = intent.getIntExtra("arrowType", 0);
		} else {
			Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
			finish();
		}
		newsStore = PortalDatabase.getInstance(activity);
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.txtTitle);
		noNetLayout = (LinearLayout) findViewById(R.id.layNoNet);
		listView = (PullToRefreshListViewReplace) findViewById(R.id.mlvNewsList);
		listContainer = (LinearLayout) findViewById(R.id.listContainer);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The list's refresh view is hosted in listContainer, at full width and as tall as its own
		// content.
		listContainer.addView(listView.getRefreshView(), params);
		emptyScrollView = (ScrollView) findViewById(R.id.allEmpty);
		// Hidden at start; showState with any value other than 1 or 2 shows it again.
		emptyScrollView.setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(R.id.proLoading);
	}

	private void initAdapter() {
		newsAdapter = new NewsListAdapter(this, menu);
		if (arrowType != 0) {
			newsAdapter.setColorIndex(-1);
		}
	}

	private void bindMenu() {
		titleView.setText(menu.getName());
		listView.setAdapter(newsAdapter);
		offset = 0;
		selectedPosition = -1;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	private void initListeners() {
		refreshListener = new NewsListScrollListener(this, listView);
		titleView.setOnClickListener(this);
		listView.setOnItemClickListener(newsAdapter);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnScrollListener(refreshListener);
	}

	private void loadInitialData() {
		// Cached items for this menu id are shown at once, so the screen is not blank while the
		// network fetch runs. A null result leaves the progress bar showing.
		ArrayList<News> newsList = newsStore.getNewsList(menu.getId());
		if (newsList != null) {
			progressBar.setVisibility(View.GONE);
			newsAdapter.setNews(newsList);
		}
		// With a network, the loading state is shown and a fetch starts. Without one, the empty
		// view and dialog appear only when the cache gave nothing, so cached items stay on screen.
		if (HttpUtil.isNetworkAvailable(this)) {
			showState(1);
			requestNews();
		} else {
			if (newsAdapter.getCount() == 0) {
				showState(3);
				showDialog();
			}
		}
	}

	private void requestNews() {
		// Recorded before the network check, so refreshComplete measures from this request even on
		// the offline path, where it is called right away.
		lastRefreshTime = System.currentTimeMillis();
		if (HttpUtil.isNetworkAvailable(this) == false) {
			showDialog();
			refreshComplete();
		} else {
			if (canLoadMore == true) {
				canLoadMore = false;
				// Asks for 20 items from offset. For example, if each full page is added through
				// addOffset, the offset is 40 after two pages.
				new MenuNewsThread(this, handler, menu, offset,
						20).start();
			}
		}
	}

	// 1: loading, 2: no network, other: empty view
	private void showState(int state) {
		// A value of 2 shows the no-network layout. Any value other than 1 or 2 shows the empty
		// view.
		if (state == 1) {
			noNetLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			emptyScrollView.setVisibility(View.GONE);
		} else if (state == 2) {
			noNetLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			emptyScrollView.setVisibility(View.GONE);
		} else {
			noNetLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			emptyScrollView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 302 schedules a NewsListLoader on the handler two seconds later. Other
		// request codes are ignored here.
		if (requestCode == 302) {
			handler.postDelayed(new NewsListLoader(this), 2000);
		}
	}

	private void refreshComplete() {
		// Keeps the refresh indicator up for at least one second. For example, a request that ends
		// after 300 ms posts NewsListRefresher 700 ms later, while one taking 1000 ms or more
		// completes the refresh at once.
		long duration = System.currentTimeMillis() - lastRefreshTime;
		if (duration < 1000) {
			handler.postDelayed(new NewsListRefresher(this), 1000 - duration);
		} else {
			listView.onRefreshComplete();
		}
	}

	/**
	 * The static methods below let the handler, the listener and the other helper classes reach
	 * this activity's private state. Each one reads a field, assigns it, or forwards to a private
	 * method of the given activity, and each setter returns the value it just assigned.
	 */
	public static void showStateFor(NewsListActivity activity, int state) {
		activity.showState(state);
	}

	public static boolean setCanLoadMore(NewsListActivity activity,
			boolean canLoadMore) {
		return activity.canLoadMore = canLoadMore;
	}

	public static void completeRefresh(NewsListActivity activity) {
		activity.refreshComplete();
	}

	public static boolean getRefreshing(NewsListActivity activity) {
		return activity.refreshing;
	}

	public static NewsListAdapter getNewsAdapter(NewsListActivity activity) {
		return activity.newsAdapter;
	}

	public static int setOffset(NewsListActivity activity, int offset) {
		return activity.offset = offset;
	}

	public static int getOffset(NewsListActivity activity) {
		return activity.offset;
	}

	public static int setSelectedPosition(NewsListActivity activity,
			int selectedPosition) {
		return activity.selectedPosition = selectedPosition;
	}

	public static PullToRefreshListViewReplace getListView(
			NewsListActivity activity) {
		return activity.listView;
	}

	/**
	 * Returns the new offset; for example, an offset of 20 with a count of 20 gives 40.
	 */
	public static int addOffset(NewsListActivity activity, int count) {
		return activity.offset += count;
	}

	public static boolean setRefreshing(NewsListActivity activity,
			boolean refreshing) {
		return activity.refreshing = refreshing;
	}

	public static int getSelectedPosition(NewsListActivity activity) {
		return activity.selectedPosition;
	}

	public static void reloadNews(NewsListActivity activity) {
		activity.requestNews();
	}

	public static PortalDatabase getNewsStore(NewsListActivity activity) {
		return activity.newsStore;
	}

	public static Menu getMenu(NewsListActivity activity) {
		return activity.menu;
	}

	public static boolean getCanLoadMore(NewsListActivity activity) {
		return activity.canLoadMore;
	}

	public static Handler getHandler(NewsListActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
