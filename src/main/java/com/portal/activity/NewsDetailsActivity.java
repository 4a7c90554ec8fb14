/*
 * Shows a swipeable pager of news items passed in the launching intent, with back, favorite and
 * share buttons for the item on screen. The intent's list, start index, title, entry flag and menu
 * feed a NewsDetailsPagerAdapter, and onPageSelected keeps currentIndex and the favorite icon in
 * step with the pager. Each browse a page reports raises that item's counter in clickCounts.
 * onDestroy sends those counts, plus per-ad counts for ad entries, as JSON on background threads.
 * A NewsDetailsHandler bound to this activity receives thread replies and reaches the private
 * state through the static accessors at the end.
 */
package com.portal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.portal.R;
import com.portal.bean.Advert;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.view.ViewPagerExtend;

import java.util.ArrayList;

import unnamed.AdClickCountThread;
import unnamed.AdNewsJsonBuilder;
import unnamed.HttpUtil;
import unnamed.InfoPagerBrowseListener;
import unnamed.LoadMoreListener;
import unnamed.MenuNewsThread;
import unnamed.NewsActionListener;
import unnamed.NewsClickCountThread;
import unnamed.NewsDetailThread;
import unnamed.NewsDetailsHandler;
import unnamed.NewsDetailsPagerAdapter;
import unnamed.PortalDatabase;
import unnamed.ShareHelper;

/**
 * 信息详情界面
 */
public class NewsDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, InfoPagerBrowseListener,
        NewsActionListener, LoadMoreListener {

    private ViewPagerExtend viewPager;
    private NewsDetailsPagerAdapter pagerAdapter;
    private ImageView backButton;
    private ImageView favoriteButton;
    private ImageView shareButton;

    private ArrayList<News> newsList;
    private String pageTitle;
    private Menu menu;
    private PortalDatabase favoriteDao;
    private boolean favorited;// 当前页是否被收藏了

    private boolean favoriteEnabled = true;// 标记是否可收藏
    private boolean canShare = true;
    /**
     * -1 means no item is chosen; icon updates, favoriting and sharing are skipped while it stays
     * -1.
     */
    private int currentIndex = -1;// 当前显示的位置
    /**
     * Lets onLoadMore start only one MenuNewsThread at a time.
     */
    private boolean initialLoad = true;
    private String entryFlag;// 进入标记

    /**
     * adIds is filled only for the "advertList" entry. clickCounts holds one counter per news
     * item, in the same order as newsList.
     */
    private ArrayList<Long> adIds;
    private ArrayList<Integer> clickCounts;// 点击每条信息的次数

    private Handler handler = new NewsDetailsHandler(this);
    /**
     * shareUrl, sharePicUrl and canShare are written only through the static setters.
     */
    private String shareUrl;
    private String sharePicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_details);
        // Both lists must exist before readIntentExtras, which appends to adIds.
        adIds = new ArrayList<Long>();
        clickCounts = new ArrayList<Integer>();
        favoriteDao = PortalDatabase.getInstance(this);
        // readIntentExtras runs first because initFlags and initAdapter use its fields. initViews
        // must run before updateFavoriteIcon, which moves the pager and sets the button icon.
        readIntentExtras();
        initFlags();
        initViews();
        initAdapter();
        updateFavoriteIcon();
        bindListeners();
        applyThemeColor();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        favoriteButton = (ImageView) findViewById(R.id.favorite_button);
        shareButton = (ImageView) findViewById(R.id.share_button);
        viewPager = (ViewPagerExtend) findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setPageMargin(activity.getResources().getDimensionPixelSize(R.dimen.div_width));
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    // 初始化界面
    private void initAdapter() {
        pagerAdapter = new NewsDetailsPagerAdapter(getSupportFragmentManager(), newsList, pageTitle, menu, viewPager,
                this);
        viewPager.setAdapter(pagerAdapter);
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsList = bundle.getParcelableArrayList("list");
            // Bundle.getInt returns 0 when "index" is absent, so a bundle without an index opens
            // the first item.
            currentIndex = bundle.getInt("index");
            pageTitle = bundle.getString("title");
            entryFlag = bundle.getString("entryFlag");
            menu = (Menu) bundle.getParcelable("menu");

            if ("advertList".equals(entryFlag)) {
                // Copies the ad ids in intent order, so adIds.get(i) lines up with
                // clickCounts.get(i) in onDestroy.
                long[] ids = bundle.getLongArray("adIds");
                for (long id : ids) {
                    adIds.add(id);
                }
            }
        }
    }

    private void initFlags() {
        // 推广列表、搜索列表、我的收藏列表，都禁用收藏
        if ("favoriteList".equals(entryFlag) || "advertList".equals(entryFlag)
                || "searchList".equals(entryFlag)) {
            favoriteEnabled = false;
        }

        if (newsList != null && newsList.size() > 0) {
            // The loop direction does not matter, since it only appends zeros: three news items
            // give [0, 0, 0].
            for (int i = newsList.size() - 1; i >= 0; i--) {
                clickCounts.add(0);
            }
        }

    }

    // 更新收藏图标
    private void updateFavoriteIcon() {
        // Moves the pager to the start index before the icon is chosen for that same index.
        if (currentIndex != -1) {
            viewPager.setCurrentItem(currentIndex);
        }

        if (newsList != null && newsList.size() > currentIndex && currentIndex > -1) {
            // Items opened from the favorites list show the filled icon without a database query.
            if ("favoriteList".equals(entryFlag)) {
                favorited = true;
            } else {
                long id = newsList.get(currentIndex).getId();
                favorited = favoriteDao.isFavorite(id);
            }
            if (favorited) {
                favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            } else {
                favoriteButton.setImageResource(R.drawable.ic_action_favorite_line);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.favorite_button:
                // Flips the flag, stores it on the News object and calls saveFavorite for both
                // adding and removing.
                favorited = !favorited;
                if (favorited) {
                    favoriteButton.setImageResource(R.drawable.ic_action_favorite);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_unfavorite));
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }

                if (newsList != null && newsList.size() > currentIndex && currentIndex > -1) {
                    News news = newsList.get(currentIndex);
                    news.setFavorited(favorited);
                    favoriteDao.saveFavorite(news);
                }
                break;
            case R.id.share_button:
                if (newsList != null && newsList.size() > currentIndex && currentIndex > -1) {
                    News news = newsList.get(currentIndex);
                    // NewsDetailsHandler shares once the details of this item have arrived (206).
                    new NewsDetailThread(this, handler, news.getId()).start();

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 以json数据提交信息处、广告处的点击量
        if (newsList != null && newsList.size() > 0) {
            for (int i = newsList.size() - 1; i >= 0; i--) {
                newsList.get(i).setClickCount(clickCounts.get(i));
            }

            String newsJson = AdNewsJsonBuilder.buildNewsClickJson(this, newsList);
            new NewsClickCountThread(this, null, newsJson).start();

            if (adIds.size() > 0) {
                ArrayList<Advert> adList = new ArrayList<Advert>();
                // Pairs each ad id with the counter at the same index and builds the list in
                // reverse: ids [7, 9] with counts [2, 0] give adverts (9, 0) then (7, 2).
                for (int i = adIds.size() - 1; i >= 0; i--) {
                    Advert advert = new Advert();
                    advert.setId(adIds.get(i));
                    advert.setClickCount(clickCounts.get(i));
                    adList.add(advert);
                }

                String adJson = AdNewsJsonBuilder.buildAdClickJson(this, adList);
                new AdClickCountThread(this, null, adJson).start();
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike updateFavoriteIcon, this always asks the database, even when the entry came from
        // the favorites list.
        currentIndex = position;

        if (newsList != null && newsList.size() > currentIndex) {
            long id = newsList.get(currentIndex).getId();

            favorited = favoriteDao.isFavorite(id);

            if (favorited) {
                favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            } else {
                favoriteButton.setImageResource(R.drawable.ic_action_favorite_line);
            }
        }

    }

    @Override
    public void onInfoPagerBrowsed(int position) {
        Log.e(this.getClass().getSimpleName(), " onInfoPagerBrowsed()is use111111111111111111111111111111111111");
        // position is used as an index into clickCounts; out-of-range values are ignored. Position
        // 1 with [0, 2, 0] gives [0, 3, 0].
        if (clickCounts.size() > 0 && clickCounts.size() > position) {
            int count = clickCounts.get(position) + 1;
            clickCounts.set(position, count);// 增加点击量
        }

        // 未联网时提示
        if (!HttpUtil.isNetworkAvailable(this)) {
            showDialog();
        }
    }

    @Override
    public void onNewsAction(News info, int index) {
        // A page reports the full info it loaded for its item, and that info is stored on the
        // matching item in newsList.
        newsList.get(index).setInfo(info);
    }

    /**
     * Raw-typed static accessors for NewsDetailsHandler: the getters return the live objects and
     * each setter returns the value it stored.
     */
    public static ArrayList getNewsList(NewsDetailsActivity activity) {
        return activity.newsList;
    }

    public static NewsDetailsPagerAdapter getPagerAdapter(NewsDetailsActivity activity) {
        return activity.pagerAdapter;
    }

    public static boolean setInitialLoad(NewsDetailsActivity activity, boolean initialLoad) {
        activity.initialLoad = initialLoad;
        return initialLoad;
    }

    public static PortalDatabase getFavoriteDao(NewsDetailsActivity activity) {
        return activity.favoriteDao;
    }

    public static Menu getMenu(NewsDetailsActivity activity) {
        return activity.menu;
    }

    public static boolean setCanShare(NewsDetailsActivity activity, boolean canShare) {
        activity.canShare = canShare;
        return canShare;
    }

    public static String setShareUrl(NewsDetailsActivity activity, String shareUrl) {
        activity.shareUrl = shareUrl;
        return shareUrl;
    }

    public static String setSharePicUrl(NewsDetailsActivity activity, String sharePicUrl) {
        activity.sharePicUrl = sharePicUrl;
        return sharePicUrl;
    }

    public static ArrayList getClickCounts(NewsDetailsActivity activity) {
        return activity.clickCounts;
    }

    @Override
    public void onLoadMore() {
        // initialLoad is set back to true by NewsDetailsHandler on every reply, so one page is requested at a time.
        if (menu != null && initialLoad) {
            initialLoad = false;
            // Passes the current item count and 20 to MenuNewsThread, so a list of 40 items asks
            // with 40 and 20.
            new MenuNewsThread(this, handler, menu, newsList.size(), 20).start();
        }
    }


}
