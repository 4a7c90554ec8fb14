/*
 * Shows a pull-to-refresh news list for one menu, filled first from the PortalDatabase cache and
 * then from the network. onCreate builds the adapter and the database handle from the arguments.
 * onCreateView wires the views and shows the progress state, and onActivityCreated resets paging
 * and starts loading. Pages are fetched by MenuNewsThread with this fragment's handler, and
 * HomeCommonHandler, HomeScrollListener and HomeRefreshRunnable reach the private state through
 * the static accessors below. The canLoad flag stops loadFromNetwork from starting another fetch
 * until it is reset.
 */
package com.portal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.portal.R;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.PullToRefreshListViewReplace;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeCommonHandler;
import unnamed.HomeRefreshRunnable;
import unnamed.HomeScrollListener;
import unnamed.HttpUtil;
import unnamed.MenuNewsThread;
import unnamed.NewsListAdapter;
import unnamed.PortalDatabase;

public class HomeCommonFragment extends BaseFragment {

    private LinearLayout contentLayout;
    private LinearLayout listContainer;
    private PullToRefreshListViewReplace listView;
    private View emptyView;
    private ProgressBar progressBar;

    /**
     * Created with the fragment, before any view exists; it is given to every MenuNewsThread and
     * carries the delayed refresh completion.
     */
    private Handler handler = new HomeCommonHandler(this);

    private Menu menu;
    private NewsListAdapter adapter;
    private HomeScrollListener refreshListener;

    /**
     * Starts at -1 and is reset to -1 in onActivityCreated; it changes only through
     * setCurrentPage.
     */
    private int currentPage = -1;
    /**
     * Page number sent with the next MenuNewsThread request. It starts at 0, is reset in
     * onActivityCreated, and moves through addPageNumber and setPageNumber.
     */
    private int pageNumber = 0;
    /**
     * Time the latest load began; completeRefresh measures from it.
     */
    private long lastLoadTime;
    private int listType = 0;
    private int pendingCount = 0;
    private boolean isRefreshing = false;
    /**
     * While false, loadFromNetwork starts no new MenuNewsThread. It is cleared when a thread
     * starts and restored through setCanLoad.
     */
    private boolean canLoad = true;

    /**
     * Created empty and never reassigned in this class, so onActivityCreated first gives the
     * adapter an empty list.
     */
    private ArrayList<News> news = new ArrayList<News>();
    private PortalDatabase newsManager;

    /**
     * Inflated with no parent; the white background is applied in code.
     */
    private View createRootView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_banner_view, null);
        rootView.setBackgroundColor(getResources().getColor(R.color.white));
        return rootView;
    }


    public static HomeCommonFragment newInstance(Menu menu, int type) {
        HomeCommonFragment fragment = new HomeCommonFragment();
        Bundle args = new Bundle();
        args.putParcelable("menu", menu);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the handler, scroll listener and refresh task
    public static void finishRefresh(HomeCommonFragment fragment) {
        fragment.completeRefresh();
    }

    public static void showState(HomeCommonFragment fragment, int type) {
        fragment.setState(type);
    }

    /**
     * Like the other setters here, it returns the value just stored, so callers can assign and
     * test in one expression.
     */
    public static boolean setCanLoad(HomeCommonFragment fragment, boolean canLoad) {
        fragment.canLoad = canLoad;
        return canLoad;
    }

    public static int getCurrentPage(HomeCommonFragment fragment) {
        return fragment.currentPage;
    }

    public static int setCurrentPage(HomeCommonFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static boolean setRefreshing(HomeCommonFragment fragment, boolean isRefreshing) {
        fragment.isRefreshing = isRefreshing;
        return isRefreshing;
    }

    public static int getPendingCount(HomeCommonFragment fragment) {
        return fragment.pendingCount;
    }

    public static int setPendingCount(HomeCommonFragment fragment, int pendingCount) {
        fragment.pendingCount = pendingCount;
        return pendingCount;
    }

    public static int getPageNumber(HomeCommonFragment fragment) {
        return fragment.pageNumber;
    }

    /**
     * Adds count and returns the new total: a pageNumber of 0 plus 20 returns 20.
     */
    public static int addPageNumber(HomeCommonFragment fragment, int count) {
        return fragment.pageNumber += count;
    }

    public static int setPageNumber(HomeCommonFragment fragment, int pageNumber) {
        fragment.pageNumber = pageNumber;
        return pageNumber;
    }

    public static NewsListAdapter getAdapter(HomeCommonFragment fragment) {
        return fragment.adapter;
    }

    public static Menu getMenu(HomeCommonFragment fragment) {
        return fragment.menu;
    }

    public static PortalDatabase getNewsManager(HomeCommonFragment fragment) {
        return fragment.newsManager;
    }

    public static PullToRefreshListViewReplace getListView(HomeCommonFragment fragment) {
        return fragment.listView;
    }

    public static boolean isCanLoad(HomeCommonFragment fragment) {
        return fragment.canLoad;
    }

    public static void requestNews(HomeCommonFragment fragment) {
        fragment.loadFromNetwork();
    }

    public static boolean isRefreshing(HomeCommonFragment fragment) {
        return fragment.isRefreshing;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets paging and the loading flags on each activity creation, so a recreated view
        // starts again from page 0 with loading allowed.
        if (news != null) {
            adapter.setNews(news);
        }
        pageNumber = 0;
        currentPage = -1;
        isRefreshing = false;
        canLoad = true;
        loadInitialData();
    }

    private void loadInitialData() {
        // A stored list, even an empty one, switches to the content state. When online, a network
        // fetch always follows. When offline with nothing cached, the activity is asked for its
        // dialog and the empty view is shown.
        List<News> newsList = newsManager.getNewsList(menu.getId());
        if (newsList != null) {
            adapter.setNews(newsList);
            setState(1);
        }
        if (HttpUtil.isNetworkAvailable(getActivity())) {
            loadFromNetwork();
        } else {
            if (newsList == null || newsList.size() == 0) {
                notifyActivity();
                setState(3);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            menu = args.getParcelable("menu");
            listType = args.getInt("type");
            adapter = new NewsListAdapter(getActivity(), menu);
            adapter.setColorIndex(listType);
            newsManager = PortalDatabase.getInstance(getActivity());
        }
    }

    /**
     * State 2 shows only the progress bar and 1 only the content; any other value shows the empty
     * view. All three views come from bindViews, so onCreateView must have run first.
     */
    private void setState(int type) {
        if (type == 2) {
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: bindViews finds listView, which the listener and the adapter need, and
        // initRefreshListener must run before bindListeners attaches refreshListener. The view
        // starts in the progress state until data arrives.
        View view = createRootView(inflater);
        bindViews(view);
        initRefreshListener();
        bindAdapter();
        bindListeners();
        setState(2);
        return view;
    }

    private void bindViews(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        listView = (PullToRefreshListViewReplace) view.findViewById(R.id.lv_news);
        listContainer = (LinearLayout) view.findViewById(R.id.ll_container_lists_column);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list's refresh view goes into the container at full width and wrapped height.
        listContainer.addView(listView.getRefreshView(), layoutParams);
        progressBar = (ProgressBar) view.findViewById(R.id.id_progress);
    }

    private void initRefreshListener() {
        refreshListener = new HomeScrollListener(this, listView);
    }

    private void bindAdapter() {
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        // The adapter itself handles item clicks.
        listView.setOnItemClickListener(adapter);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnScrollListener(refreshListener);
    }

    private void loadFromNetwork() {
        // Stamped before the network check, so completeRefresh also measures the offline path.
        lastLoadTime = System.currentTimeMillis();
        if (!HttpUtil.isNetworkAvailable(getActivity())) {
            // Offline: the empty view appears only when the adapter holds no news; the activity's
            // dialog is requested and any running refresh is ended.
            if (adapter == null || adapter.getNewsCount() <= 0) {
                setState(3);
            }
            notifyActivity();
            completeRefresh();
            return;
        }
        // Cleared before the thread starts, so further calls start nothing until setCanLoad or
        // onActivityCreated sets it back. Each request asks for 20 items at pageNumber.
        if (canLoad) {
            canLoad = false;
            new MenuNewsThread(getActivity(), handler, menu, pageNumber, 20).start();
        }
    }

    private void completeRefresh() {
        long endTime = System.currentTimeMillis();
        // Under one second since lastLoadTime, ending is left to HomeRefreshRunnable, posted for
        // the rest of that second; at 300 ms it is posted 700 ms later. From one second on, the
        // list ends its refresh at once.
        if (endTime - lastLoadTime < 1000) {
            handler.postDelayed(new HomeRefreshRunnable(this), 1000 - (endTime - lastLoadTime));
        } else {
            listView.onRefreshComplete();
        }
    }
}
