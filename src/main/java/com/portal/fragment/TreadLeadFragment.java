/*
 * Shows a pull-to-refresh list of news for one menu and loads it page by page. On resume it fills
 * the NewsListAdapter from the PortalDatabase cache for the menu id. If the network is available
 * it then starts a MenuNewsThread for 20 items from the current offset, and the results return
 * through TreadLeadHandler. That handler, TreadLeadScrollListener and TreadLeadRefreshTask change
 * the paging state (offset, canLoadMore, refreshing, mode) through the public accessors, so this
 * class and those collaborators share it. onCreate must build the adapter before onCreateView
 * binds it, and the views must exist before resetState runs in onActivityCreated.
 */
package com.portal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.portal.R;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.PullToRefreshListViewReplace;

import java.util.List;

import unnamed.HttpUtil;
import unnamed.MenuNewsThread;
import unnamed.NewsListAdapter;
import unnamed.PortalDatabase;
import unnamed.TreadLeadHandler;
import unnamed.TreadLeadRefreshTask;
import unnamed.TreadLeadScrollListener;

public class TreadLeadFragment extends BaseFragment {

	/**
	 * Opened in initAdapter, so it stays null when no arguments were given.
	 */
	private PortalDatabase listCache;

	private LinearLayout emptyLayout;

	private PullToRefreshListViewReplace pullListView;
	private LinearLayout listContainer;
	private ScrollView scrollView;

	protected ProgressBar progressBar;

	private TreadLeadScrollListener listListener;

	private Menu menu;
	private NewsListAdapter adapter;
	/**
	 * Receives results from MenuNewsThread and also posts the delayed refresh completion.
	 */
	private Handler handler = new TreadLeadHandler(this);

	/**
	 * Offset of the next page request: resetState sets it to 0 and addOffset advances it.
	 */
	private int offset = 0;
	/**
	 * Prevents overlapping requests. loadFromNetwork clears it before starting a thread and
	 * nothing in this class sets it back, so another page loads only after a collaborator calls
	 * setCanLoadMore(true).
	 */
	private boolean canLoadMore;
	private boolean refreshing;
	private int mode;
	/**
	 * Start time of the latest network load, read by delayRefreshComplete.
	 */
	private long lastLoadTime;

	public static TreadLeadFragment newInstance(Menu menu) {
		TreadLeadFragment f = new TreadLeadFragment();

		Bundle args = new Bundle();

		args.putParcelable("menu", menu);

		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			this.menu = args.getParcelable("menu");
			initAdapter();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so the layout's root gets no parent layout params.
		View view = inflater.inflate(R.layout.tread_lead_layout, null);
		initViews(view);
		bindListeners();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		resetState();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads when the list is empty or the empty text is showing; a filled list is kept when
		// the page comes back.
		if (adapter == null || adapter.getNewsCount() < 1
				|| scrollView.getVisibility() == View.VISIBLE) {
			loadFromCacheOrNetwork();
		}
	}

	private void resetState() {
		// Needs pullListView, so it can only run after onCreateView; paging restarts from offset
		// 0.
		pullListView.setAdapter(adapter);
		offset = 0;
		mode = -1;
		refreshing = false;
		canLoadMore = true;//由于是第一次进入刷新，所以可以执行刷新
	}

	private void bindListeners() {
		listListener = new TreadLeadScrollListener(this, pullListView);
		pullListView.setOnRefreshListener(listListener);
		pullListView.setOnScrollListener(listListener);
		// The adapter handles item clicks itself, so initAdapter must already have run in
		// onCreate.
		pullListView.setOnItemClickListener(adapter);
	}
	/**
	 * 加载业务数据
	 */
	private void loadFromCacheOrNetwork() {
		// Null means nothing cached for this menu id; any non-null list, even an empty one,
		// switches to the list view.
		List<News> newsList = listCache.getNewsList(menu.getId());
		if (newsList != null) {
			adapter.setNews(newsList);
			switchView(2);//加载进来了则不需要显示进度条
		}

		// Both steps can run in one call: cached data stays visible while fresh data loads, and
		// the user is told only when offline with nothing cached.
		if (HttpUtil.isNetworkAvailable(getActivity())) {
			//网络正常则加载网络数据
			loadFromNetwork();
		} else if ((newsList == null || newsList.size() == 0)) {
			//如果没有网络则提示用户
			notifyActivity();
		}
	}

	/**
	 * 从网络加载数据
	 */
	private void loadFromNetwork() {
		lastLoadTime = System.currentTimeMillis();
		if (!HttpUtil.isNetworkAvailable(getActivity())
				&& (adapter == null || adapter.getCount() == 0)) {
			//没有网络，本来也是没有cache
			notifyActivity();
			// lastLoadTime was just set, so the elapsed time is near 0 and the refresh indicator
			// stops about one second later.
			delayRefreshComplete();//同时让列表停止刷新
		} else if (canLoadMore) {
			canLoadMore = false;
			// Page size is 20; for example, after addOffset(20) the next request goes out with
			// offset 20.
			new MenuNewsThread(getActivity(), handler, menu, offset, 20).start();
		}
	}

	/**
	 * 1 shows the progress bar, 2 the list (tread_lead_layout puts it in empty_layout) and any
	 * other value the empty text (in scroll_view).
	 */
	private void switchView(int viewType) {
		if (viewType == 1) {
			emptyLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
		} else if (viewType == 2) {
			emptyLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			scrollView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		}
	}

	private void initViews(View view) {

		emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);

		pullListView = (PullToRefreshListViewReplace) view
				.findViewById( R.id.page_tread_lead_fragment_content_list_view);
		listContainer = (LinearLayout) view.findViewById(R.id.list_container);
		// The list's refresh view sits in list_container at full width and wrap-content height.
		listContainer.addView(pullListView.getRefreshView(),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

		progressBar = (ProgressBar) view.findViewById(R.id.progress);

		// Stays hidden until switchView picks the empty text.
		scrollView.setVisibility(View.GONE);
	}

	private void initAdapter() {
		listCache = PortalDatabase.getInstance(getActivity());
		adapter = new NewsListAdapter(getActivity(), menu);
		adapter.setColorIndex(-1);
	}

	private void delayRefreshComplete() {
		// Keeps the refresh indicator visible for at least one second from the load start. A load
		// that ends after 300 ms posts TreadLeadRefreshTask 700 ms later; one that took 1500 ms
		// completes at once.
		long delay = System.currentTimeMillis() - lastLoadTime;
		if (delay < 1000) {
			handler.postDelayed(new TreadLeadRefreshTask(this), 1000 - delay);
		} else {
			pullListView.onRefreshComplete();
		}
	}

	// Accessors used by the handler, scroll listener and refresh tasks
	public boolean getCanLoadMore() {
		return canLoadMore;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public void callSwitchView(int viewType) {
		switchView(viewType);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public NewsListAdapter getAdapter() {
		return adapter;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void addOffset(int count) {
		this.offset += count;
	}

	public Menu getMenu() {
		return menu;
	}

	public PortalDatabase getListCache() {
		return listCache;
	}

	public PullToRefreshListViewReplace getPullListView() {
		return pullListView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void callDelayRefreshComplete() {
		delayRefreshComplete();
	}

	public void callLoadFromNetwork() {
		loadFromNetwork();
	}
}
