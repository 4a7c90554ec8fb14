/*
 * Shows the news of the second configured menu in a pull-to-refresh list that pages 20 items at a
 * time. initView restores cached news first, then loads over the network through a MenuNewsThread
 * that reports to a NewsListFragmentHandler. NewsScrollListener drives both pull-to-refresh and
 * loading the next page. offset, total, allLoaded and canRequest form the shared paging state, and
 * canRequest allows one request at a time. finishRefresh keeps the refresh indicator open for at
 * least one second after the last load started.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.bean.Config;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.PullToRefreshListViewReplace;

import java.util.ArrayList;

public class NewsListFragment extends BaseFragment{
	int offset;
	int total;
	boolean allLoaded;
	boolean canRequest;
	Handler handler = new NewsListFragmentHandler(this);
	Menu menu;
	private LinearLayout errorLayout;
	private LinearLayout listContainer;
	PullToRefreshListViewReplace listView;
	private ScrollView emptyView;
	NewsListAdapter adapter;
	private NewsScrollListener scrollListener;
	PortalDatabase cacheManager;
	private long lastLoadTime;

	private void initData() {
		// The menu is always taken from index 1 of the configured menu list.
		this.menu = ((PortalApplacation) activity.getApplication()).getConfig()
				.getMenuList().get(1);
		this.adapter = new NewsListAdapter(activity, menu);
		adapter.setColorIndex(-1);
		this.cacheManager = PortalDatabase.getInstance(activity);
	}

	/**
	 * 1 shows the progress bar, 2 shows the error layout, and any other value, including
	 * stateError, shows the empty view.
	 */
	void showState(int state) {
		if (state == 1) {
			errorLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else if (state == 2) {
			errorLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		} else {
			errorLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		this.contentView = inflater.inflate(R.layout.news_list_layout, null);
		this.errorLayout = (LinearLayout) contentView
				.findViewById(R.id.errorItem);
		this.listView = (PullToRefreshListViewReplace) contentView
				.findViewById(R.id.listView);
		listContainer = (LinearLayout) contentView
				.findViewById(R.id.list_contaner);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The list's refresh view is placed in a separate container as full width and content
		// height, rather than being left inside the list itself.
		listContainer.addView(this.listView.getRefreshView(), layoutParams);
		this.emptyView = (ScrollView) contentView
				.findViewById(R.id.emptyView_layout);
		this.progressBar = (ProgressBar) contentView
				.findViewById(R.id.progressBar);
		this.emptyView.setVisibility(View.GONE);
		Config config = PortalUtils.loadConfig(activity);
		// The title is taken from the second menu only when the config has at least two menus.
		// Otherwise the title in the layout is left as it is.
		if(config!=null&&config.getMenuList()!=null&&config.getMenuList().size()>1) {
			TextView title = (TextView) contentView.findViewById(R.id.title_layout);
			title.setText(config.getMenuList().get(1).getName());
		}
		
	}

	private void bindListeners() {
		this.scrollListener = new NewsScrollListener(this, this.listView);
		this.listView.setOnRefreshListener(scrollListener);
		this.listView.setOnScrollListener(scrollListener);
		this.listView.setOnItemClickListener(adapter);
	}

	private void resetState() {
		this.listView.setAdapter(adapter);
		this.allLoaded = false;
		this.canRequest = true;
		// offset is not reset here. Before any load it holds the field default of 0.
		this.total = -1;
	}

	private void loadCached() {
		ArrayList<News> news = cacheManager.getNewsList(menu.getId());
		// Cached items are shown at once. With a network, the loading state then replaces them
		// while the first page is fetched.
		if (news != null) {
			progressBar.setVisibility(View.GONE);
			adapter.setNews(news);
		}
		if (HttpUtil.isNetworkAvailable(activity)) {
			showState(stateLoading);
			loadNews();
		} else if (adapter.getCount() == 0) {
			showState(stateError);
			showDialog();
		}
	}

	final void loadNews() {
		// The time is recorded before the network check, so finishRefresh measures from here even
		// when offline.
		this.lastLoadTime = System.currentTimeMillis();
		if (!HttpUtil.isNetworkAvailable(activity)) {
			showDialog();
			finishRefresh();
		} else if (canRequest) {
			// canRequest is cleared before the request, so repeated triggers start only one request
			// until it is set again.
			canRequest = false;
			new MenuNewsThread(activity, handler, menu, offset, 20).start();
		}
	}

	final void finishRefresh() {
		long currentMs = System.currentTimeMillis();
		// The indicator stays open for at least 1000 ms. For example, if the load started 300 ms
		// ago, RefreshCompleteTask is posted with a 700 ms delay. At 1000 ms or later it closes at
		// once.
		if (currentMs - lastLoadTime < 1000) {
			handler.postDelayed(new RefreshCompleteTask(this), 1000
					- (currentMs - lastLoadTime));
		} else {
			listView.onRefreshComplete();
		}
	}

	@Override
	protected void initView() {
		initData();
		initViews();
		bindListeners();
		resetState();
		loadCached();
	}

	@Override
	protected void refreshView() {
		// Do nothing!
	}

	protected NewsListFragment() {
		super(null);
	}

	public NewsListFragment(BaseActivity activity) {
		super(activity);
	}
}
