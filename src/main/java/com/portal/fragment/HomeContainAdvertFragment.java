/*
 * Shows one menu's news in a pull-to-refresh list whose header holds an advert banner pager with a
 * title and a page indicator. Cached news and adverts are read from PortalDatabase first; when
 * online, FetchAdvertThread and MenuNewsThread fetch fresh data with HomeAdvertHandler. That
 * handler, HomeAdvertScrollListener and HomeAdvertRefreshTask work on the private state through
 * the static accessors below. The handler's message 1000 is queued five seconds ahead on resume
 * and after each refresh, and removed before a banner fetch and on destroy. headerAdded records
 * whether the banner header is in the list, which shifts item positions by one in onItemClick.
 */
package com.portal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.R;
import com.portal.activity.NewsDetailsActivity;
import com.portal.bean.Advert;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.HomeBannerPager;
import com.portal.view.HomePager;
import com.portal.view.PullToRefreshListViewReplace;
import com.portal.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdapter;
import unnamed.FetchAdvertThread;
import unnamed.HomeAdvertHandler;
import unnamed.HomeAdvertRefreshTask;
import unnamed.HomeAdvertScrollListener;
import unnamed.HttpUtil;
import unnamed.MenuNewsThread;
import unnamed.NewsListAdapter;
import unnamed.PortalDatabase;
import unnamed.PortalUtils;

public class HomeContainAdvertFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener {

    private PortalDatabase newsManager;

    /**
     * News from the arguments; it stays null without arguments, and onActivityCreated then skips
     * it.
     */
    private ArrayList<News> news;
    /**
     * Created empty and not filled anywhere in this class; it is handed out only through
     * getAdverts.
     */
    private ArrayList<Advert> adverts = new ArrayList<Advert>();

    private View headerView;
    private LinearLayout contentLayout;
    private LinearLayout listContainer;
    private PullToRefreshListViewReplace listView;
    private View emptyView;
    private ProgressBar progressBar;

    /**
     * Given to BannerAdapter, FetchAdvertThread and MenuNewsThread; set to null in onDestroy.
     */
    private Handler handler = new HomeAdvertHandler(this);

    private Menu menu;
    private BannerAdapter bannerAdapter;
    private NewsListAdapter newsAdapter;
    private HomeAdvertScrollListener refreshListener;

    private HomeBannerPager bannerPager;
    private ViewPagerIndicator pageIndicator;
    private TextView titleView;
    /**
     * Set only by newInstance and only when non-null; it is a plain field, not part of the
     * arguments Bundle.
     */
    private HomePager homePager;

    private boolean canLoad = true;
    private boolean isRefreshing = false;
    /**
     * Starts at -1 and is reset in onActivityCreated; it changes only through setCurrentPage.
     */
    private int currentPage = -1;
    private int pageNumber = 0;
    private long lastLoadTime;
    /**
     * Reset to 0 in onActivityCreated and otherwise changed only through setBannerCount.
     */
    private int bannerCount = 0;
    /**
     * Position within the advert list, not within the pager; onPageSelected derives it with a
     * modulo.
     */
    private int currentBannerIndex = 0;
    /**
     * True while headerView sits in listView as a header; addHeader and releaseHeader keep it in
     * step, so the header is never added twice.
     */
    private boolean headerAdded = false;


    /**
     * Both views are inflated with no parent. resizeHeader gives the header its list params later.
     * The new header is in no list yet, even when the field outlives an earlier view.
     */
    private View inflateViews(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_banner_view, null);
        headerView = inflater.inflate(R.layout.item_lv_advert_header, null);
        headerAdded = false;
        return view;
    }

    public static HomeContainAdvertFragment newInstance(Menu menu, ArrayList<News> news, HomePager homePager) {
        HomeContainAdvertFragment fragment = new HomeContainAdvertFragment();
        Bundle args = new Bundle();
        // News and menu go into the arguments so that onCreate can read them back.
        args.putParcelableArrayList("news", news);
        args.putParcelable("menu", menu);
        fragment.setArguments(args);
        if (null != homePager) {
            fragment.homePager = homePager;
        }
        return fragment;
    }

    /**
     * State 2 shows only the progress bar and 1 only the content. Any other value falls back to
     * content while the banner holds adverts, so the banner stays visible with no news: type 3
     * with two adverts shows the content.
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
            if (bannerAdapter.getAdvertCount() > 0) {
                setState(1);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
        // Banner, title and indicator live in headerView, so inflateViews must run before this
        // method.
        bannerPager = (HomeBannerPager) headerView.findViewById(R.id.bannerpager);
        titleView = (TextView) headerView.findViewById(R.id.text_title);
        pageIndicator = (ViewPagerIndicator) headerView.findViewById(R.id.viewIndicator);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        listView = (PullToRefreshListViewReplace) view.findViewById(R.id.lv_news);
        listContainer = (LinearLayout) view.findViewById(R.id.ll_container_lists_column);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listContainer.addView(listView.getRefreshView(), layoutParams);
        progressBar = (ProgressBar) view.findViewById(R.id.id_progress);
        if (null != listView) {
            bannerPager.setRefreshListView(listView);
        }
    }

    private void initPager() {
        // Built here because it needs listView; bindListeners attaches it afterwards.
        refreshListener = new HomeAdvertScrollListener(this, listView);
        int dimension = getActivity().getResources().getDimensionPixelSize(R.dimen.banner_page_margin);
        bannerPager.setPageMargin(dimension);
        bannerPager.setOffscreenPageLimit(0);
        // Adds the header only if it is not already in the list, giving it its size first.
        addHeader();
    }

    private void bindAdapters() {
        bannerPager.setAdapter(bannerAdapter);
        listView.setAdapter(newsAdapter);
    }

    private void bindListeners() {
        bannerPager.setOnPageChangeListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnScrollListener(refreshListener);
        // The banner adapter also receives the pager's touch events.
        bannerPager.setOnTouchListener(bannerAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Resets paging, the banner count and the loading flags on each activity creation, then
        // loads.
        super.onActivityCreated(savedInstanceState);
        if (news != null) {
            newsAdapter.setNews(news);
        }
        pageNumber = 0;
        currentPage = -1;
        bannerCount = 0;
        isRefreshing = false;
        canLoad = true;
        loadInitialData();
    }

    private void loadInitialData() {
        // A stored news list, even an empty one, switches to content. Stored adverts fill the
        // banner, set the indicator's page count and show the first advert's title with index 0
        // selected. When online, an advert fetch and the first news page follow; offline nothing
        // more happens here.
        ArrayList<News> newsList = newsManager.getNewsList(menu.getId());
        if (newsList != null) {
            setState(1);
            newsAdapter.setNews(newsList);
        }
        List<Advert> advertList = newsManager.getAdverts();
        if (null != advertList && advertList.size() > 0) {
            bannerAdapter.setAdverts(advertList);
            pageIndicator.setPageCount(advertList.size());
            if (bannerAdapter.getCount() > 0) {
                currentBannerIndex = 0;
                titleView.setText(bannerAdapter.getAdverts().get(0).getName());
            }
            if (pageIndicator != null && pageIndicator.getPageCount() != 0) {
                pageIndicator.setCurrentIndex(currentBannerIndex);
            }
        }
        if (HttpUtil.isNetworkAvailable(getActivity())) {
            startBannerTask();
            loadNews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            menu = args.getParcelable("menu");
            news = args.getParcelableArrayList("news");
            newsAdapter = new NewsListAdapter(getActivity(), menu);
            bannerAdapter = new BannerAdapter(getChildFragmentManager(), handler);
            newsManager = PortalDatabase.getInstance(getActivity());
        }
    }

    private void startBannerTask() {
        // Drops any queued message 1000 before the advert fetch starts.
        handler.removeMessages(1000);
        new FetchAdvertThread(getActivity(), handler).start();
    }

    private void loadNews() {
        // Offline it never shows the empty view, unlike the plain list; it only asks for the
        // activity's dialog and ends the refresh. Otherwise canLoad is cleared before the thread
        // starts, 20 items per request, and only setCanLoad or onActivityCreated set it back.
        lastLoadTime = System.currentTimeMillis();
        if (!HttpUtil.isNetworkAvailable(getActivity())) {
            notifyActivity();
            completeRefresh();
            return;
        }
        if (canLoad) {
            canLoad = false;
            new MenuNewsThread(getActivity(), handler, menu, pageNumber, 20).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: inflateViews creates headerView before bindViews reads it, initPager
        // needs listView and creates refreshListener, and bindListeners attaches that listener
        // last.
        View view = inflateViews(inflater);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        bindViews(view);
        initPager();
        bindAdapters();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Pending message 1000 is removed before the handler reference is dropped.
            handler.removeMessages(1000);
            handler = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the header added it occupies list position 0, so news items start at 1. Tapping
        // position 3 opens news index 2; tapping the header opens nothing.
        if (headerAdded) {
            // Positions past the news count open nothing: with 5 items, position 6 is ignored.
            if (newsAdapter != null && position > 0 && newsAdapter.getCount() >= position) {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", newsAdapter.getNews());
                bundle.putParcelable("menu", menu);
                // A null menu marks the detail screen as entered from search; otherwise from the
                // news list.
                if (menu == null) {
                    bundle.putString("entryFlag", "searchList");
                } else {
                    bundle.putString("entryFlag", "newsList");
                }
                bundle.putString("title", "title");
                bundle.putInt("index", position - 1);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        } else {
            // Without the header, positions map straight to indices: with 5 items, positions 0 to
            // 4 open and 5 does not.
            if (newsAdapter != null && newsAdapter.getCount() > position) {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", newsAdapter.getNews());
                bundle.putParcelable("menu", menu);
                if (menu == null) {
                    bundle.putString("entryFlag", "searchList");
                } else {
                    bundle.putString("entryFlag", "newsList");
                }
                bundle.putString("title", "title");
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (bannerAdapter.getCount() > 0) {
            // Pager positions can run past the advert count; with 3 adverts, page 7 maps to advert
            // 1 for both the title and the indicator. The check uses the adapter's count, while
            // the modulo uses the advert list's size.
            currentBannerIndex = position % bannerAdapter.getAdverts().size();
            titleView.setText(bannerAdapter.getAdverts().get(position % bannerAdapter.getAdverts().size()).getName());
        }
        if (pageIndicator != null && pageIndicator.getPageCount() != 0) {
            pageIndicator.setCurrentIndex(currentBannerIndex);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first means repeated resumes do not stack copies; the message is delivered 5
        // seconds later.
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 5000L);
    }

    private void resizeHeader() {
        int width = PortalUtils.getScreenWidth(getActivity());
        // Header height is half the screen width: 1080 pixels wide gives 540 high. AbsListView
        // params are used because the header goes into a list.
        int height = width / 2;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
        headerView.setLayoutParams(params);
    }

    private void addHeader() {
        if (!headerAdded) {
            resizeHeader();
            listView.addHeaderView(headerView);
            headerAdded = true;
        }
    }

    private void releaseHeader() {
        // Empties the banner and takes the header out of the list; a later addHeader puts it back,
        // resized.
        if (null != bannerAdapter) {
            bannerAdapter.clearAdverts();
        }
        if (headerAdded) {
            headerAdded = false;
            listView.removeHeaderView(headerView);
        }
    }

    private void completeRefresh() {
        long endTime = System.currentTimeMillis();
        // Under one second since lastLoadTime, ending is left to HomeAdvertRefreshTask, posted for
        // the rest of that second; at 400 ms it is posted 600 ms later. From one second on, the
        // list ends its refresh at once.
        if (endTime - lastLoadTime < 1000) {
            handler.postDelayed(new HomeAdvertRefreshTask(this), 1000 - (endTime - lastLoadTime));
        } else {
            listView.onRefreshComplete();
        }
        // Requeues message 1000 five seconds ahead after every refresh end, whichever branch ran.
        handler.removeMessages(1000);
        handler.sendEmptyMessageDelayed(1000, 5000L);
    }

    // Accessors used by the handler, scroll listener and refresh task
    public static void finishRefresh(HomeContainAdvertFragment fragment) {
        fragment.completeRefresh();
    }

    public static void showState(HomeContainAdvertFragment fragment, int type) {
        fragment.setState(type);
    }

    /**
     * Like the other setters here, it returns the value just stored.
     */
    public static boolean setCanLoad(HomeContainAdvertFragment fragment, boolean canLoad) {
        fragment.canLoad = canLoad;
        return canLoad;
    }

    public static int getCurrentPage(HomeContainAdvertFragment fragment) {
        return fragment.currentPage;
    }

    public static int setCurrentPage(HomeContainAdvertFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static boolean setRefreshing(HomeContainAdvertFragment fragment, boolean isRefreshing) {
        fragment.isRefreshing = isRefreshing;
        return isRefreshing;
    }

    public static int getBannerCount(HomeContainAdvertFragment fragment) {
        return fragment.bannerCount;
    }

    public static int setBannerCount(HomeContainAdvertFragment fragment, int bannerCount) {
        fragment.bannerCount = bannerCount;
        return bannerCount;
    }

    public static int getPageNumber(HomeContainAdvertFragment fragment) {
        return fragment.pageNumber;
    }

    public static int addPageNumber(HomeContainAdvertFragment fragment, int count) {
        // Adds count and returns the new total: a pageNumber of 20 plus 20 returns 40.
        return fragment.pageNumber += count;
    }

    public static int setPageNumber(HomeContainAdvertFragment fragment, int pageNumber) {
        fragment.pageNumber = pageNumber;
        return pageNumber;
    }

    public static NewsListAdapter getNewsAdapter(HomeContainAdvertFragment fragment) {
        return fragment.newsAdapter;
    }

    public static Menu getMenu(HomeContainAdvertFragment fragment) {
        return fragment.menu;
    }

    public static PortalDatabase getNewsManager(HomeContainAdvertFragment fragment) {
        return fragment.newsManager;
    }

    public static boolean isHeaderAdded(HomeContainAdvertFragment fragment) {
        return fragment.headerAdded;
    }

    public static HomeBannerPager getBannerPager(HomeContainAdvertFragment fragment) {
        return fragment.bannerPager;
    }

    public static Handler getHandler(HomeContainAdvertFragment fragment) {
        return fragment.handler;
    }

    public static void attachHeader(HomeContainAdvertFragment fragment) {
        // Has no effect while the header is already in the list.
        fragment.addHeader();
    }

    public static ArrayList getAdverts(HomeContainAdvertFragment fragment) {
        return fragment.adverts;
    }

    public static BannerAdapter getBannerAdapter(HomeContainAdvertFragment fragment) {
        return fragment.bannerAdapter;
    }

    public static ViewPagerIndicator getPageIndicator(HomeContainAdvertFragment fragment) {
        return fragment.pageIndicator;
    }

    public static int getCurrentBannerIndex(HomeContainAdvertFragment fragment) {
        return fragment.currentBannerIndex;
    }

    public static TextView getTitleView(HomeContainAdvertFragment fragment) {
        return fragment.titleView;
    }

    public static void detachHeader(HomeContainAdvertFragment fragment) {
        // Also clears the banner's adverts even when the header was not in the list.
        fragment.releaseHeader();
    }

    public static PullToRefreshListViewReplace getListView(HomeContainAdvertFragment fragment) {
        return fragment.listView;
    }

    public static boolean isCanLoad(HomeContainAdvertFragment fragment) {
        return fragment.canLoad;
    }

    public static void refreshBanner(HomeContainAdvertFragment fragment) {
        fragment.startBannerTask();
    }

    public static void requestNews(HomeContainAdvertFragment fragment) {
        fragment.loadNews();
    }

    public static boolean isRefreshing(HomeContainAdvertFragment fragment) {
        return fragment.isRefreshing;
    }
}
