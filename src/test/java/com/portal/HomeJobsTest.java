/*
 * Robolectric tests that drive the main screen the way a user would: they tap, drag and swipe, and
 * let simulated time pass. They check the home pager, the advert banner, the paging news lists,
 * the offline cache, the menu grid, the info tab and the drawer. Each test starts a fresh backend
 * server and empties the database. start() opens the app as a returning user, and frames()
 * advances the main looper in 100 ms steps while drawing the decor view, so animations that run in
 * draw complete. drag() and swipe() send touch streams through move(). count() reads the server's
 * request log, and tests compare a count taken before an action with one taken after it.
 */
package com.portal;

import static com.portal.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.portal.activity.FavoriteActivity;
import com.portal.activity.NewsDetailsActivity;
import com.portal.activity.NewsListActivity;
import com.portal.bean.ButtomMenu;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.fragment.ADBannerFragment;
import com.portal.fragment.HomeCommonFragment;
import com.portal.fragment.HomeContainAdvertFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendServer;
import unnamed.HomeCommonHandler;
import unnamed.PortalDatabase;

/** Issue 4: the home tab, the menu grid tab, the info tab and their news lists, run as the user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeJobsTest {
	/**
	 * The server whose requests() log count() reads. setUp assigns a new one before every test,
	 * and the offline test assigns a new one again after stopping it.
	 */
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		// Every test begins with a running server and an empty database. Cached news or menus from
		// an earlier test therefore cannot leak into the counts or into the cache assertions.
		server = BackendServer.start();
		TestSupport.resetDatabase();
	}

	// 1
	@Test
	public void homeTabHasOneLabelAndPagePerHomeMenuAndTheLabelFollowsThePage() {
		Activity main = start();
		ViewPager pager = (ViewPager) main.findViewById(R.id.homePager);
		// Three home menus are served, so the adapter has one page per menu and the label strip
		// has one label per menu.
		assertEquals(3, pager.getAdapter().getCount());
		ViewGroup labels = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabScroll)).getChildAt(0);
		assertEquals("首页", ((TextView) main.findViewById(R.id.title)).getText().toString());
		assertEquals("要闻 行业动态 通知公告", join(texts(labels)));

		// Tapping the third label selects page 2. The frames let the pager's scroll animation
		// finish, because that animation only advances when the view is drawn.
		labels.getChildAt(2).performClick();
		frames(main, 1000);
		assertEquals(2, pager.getCurrentItem());
		assertHighlighted(labels, 2);

		// The finger moves from x=40 to x=300, a rightward drag, so the pager goes back one page
		// from 2 to 1. The highlight must follow the page, not only the taps.
		swipe(pager, 40, 300);
		frames(main, 1000);
		assertEquals(1, pager.getCurrentItem());
		assertHighlighted(labels, 1);
	}

	// 2
	@Test
	public void firstHomePageShowsTheAdvertBannerAboveItsNewsAndMovesOnEveryFiveSeconds() {
		Activity main = start();
		HomeContainAdvertFragment page = fragment(main, HomeContainAdvertFragment.class);
		ListView list = HomeContainAdvertFragment.getListView(page);
		// The banner is added as a list header, so list position 0 is the banner and the first
		// news sits at position 1.
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals("公司召开2014年度工作会议", ((News) list.getItemAtPosition(1)).getName());
		// There are three adverts, so the indicator has three dots.
		assertEquals(3, HomeContainAdvertFragment.getPageIndicator(page).getPageCount());
		ViewPager banner = HomeContainAdvertFragment.getBannerPager(page);
		int item = banner.getCurrentItem();
		assertBannerShows(page, item);

		// 5100 ms is one frame step past the five-second rotation. The current item must have
		// moved forward, and assertBannerShows maps it back onto the advert list with modulo 3.
		frames(main, 5100);
		assertTrue(banner.getCurrentItem() > item);
		assertBannerShows(page, banner.getCurrentItem());
	}

	// 3
	@Test
	public void tappingAnAdvertOpensItsNewsOrItsUrlInTheBrowser() {
		Activity main = start();
		HomeContainAdvertFragment page = fragment(main, HomeContainAdvertFragment.class);
		ViewPager banner = HomeContainAdvertFragment.getBannerPager(page);
		// Jumping without animation makes the target banner page exist at once, so advert(page, 0)
		// can find its view.
		banner.setCurrentItem(0, false);
		advert(page, 0).performClick();
		Intent details = nextStarted();
		assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("advertList", details.getStringExtra("entryFlag"));
		ArrayList<News> list = details.getParcelableArrayListExtra("list");
		// The index extra points into the handed list at the tapped advert's news, which must be
		// id 1002.
		assertEquals(1002, list.get(details.getIntExtra("index", -1)).getId());

		// The advert at position 2 carries a link, so tapping it starts ACTION_VIEW with that URL
		// instead of the details screen.
		banner.setCurrentItem(2, false);
		advert(page, 2).performClick();
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(BackendServer.PORTAL + "/news/1101.html", browser.getDataString());
	}

	// 4
	@Test
	public void otherHomePagesShowTheNewsOfTheirMenu() {
		Activity main = start();
		ViewGroup labels = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabScroll)).getChildAt(0);
		labels.getChildAt(2).performClick();
		frames(main, 2000);
		// The third label belongs to menu 12. commonPage picks its page by menu id because several
		// HomeCommonFragment pages exist at the same time.
		HomeCommonFragment page = commonPage(main, 12);
		assertEquals(4, HomeCommonFragment.getListView(page).getCount());
		assertTrue(texts(HomeCommonFragment.getListView(page)).contains("关于办公系统升级的公告"));
	}

	// 5
	@Test
	public void homeListLoadsTheNextTwentyUntilTheTotalAndPullsToRefresh() {
		Activity main = start();
		ListView list = HomeContainAdvertFragment.getListView(fragment(main, HomeContainAdvertFragment.class));
		// One banner header plus the first page of 20 rows.
		assertEquals(1 + 20, list.getCount());

		scrollToEnd(main, list);
		// The menu's total is 25, so the second request adds only 5 rows.
		assertEquals(1 + 25, list.getCount());
		int pages = count("/ptlNews/listByPage");
		scrollToEnd(main, list);
		scrollToEnd(main, list);
		// Once the list holds the total, the extra scrolls may send at most one more page request.
		assertTrue(count("/ptlNews/listByPage") <= pages + 1);
		int adverts = count("/ptlNewsAd/list");

		// Back at the top, a downward drag from y=200 to y=430 pulls to refresh. That fetches the
		// adverts once more and resets the list to its first 20 rows.
		list.setSelection(0);
		frames(main, 300);
		drag(list, 100, 200, 430);
		frames(main, 2000);
		assertEquals(adverts + 1, count("/ptlNewsAd/list"));
		assertEquals(1 + 20, list.getCount());
	}

	// 6
	@Test
	public void offlineTheListsShowTheCacheAndTheDialogOffersTheNetworkSettings() {
		// One full start fills the caches while the server is still up, so the offline run below
		// has cached data to show.
		start().finish();
		BackendServer.stop();
		// With no active network the app treats itself as offline. The server is also stopped, so
		// no reply can arrive either way.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		try {
			// MainActivity is built directly, without the splash, and can only fill its lists from
			// the caches.
			Activity main = Robolectric.buildActivity(com.portal.activity.MainActivity.class).setup().get();
			frames(main, 1000);
			HomeContainAdvertFragment page = fragment(main, HomeContainAdvertFragment.class);
			assertEquals("要闻 行业动态 通知公告", join(texts((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabScroll)).getChildAt(0))));
			// The advert cache lists the newest first.
			assertEquals("了解移动互联网行业动态", HomeContainAdvertFragment.getTitleView(page).getText().toString());
			assertEquals(3, HomeContainAdvertFragment.getPageIndicator(page).getPageCount());
			assertEquals(1 + 20, HomeContainAdvertFragment.getListView(page).getCount());
			// The page of menu 11 is filled from its cache with six rows.
			assertEquals(6, HomeCommonFragment.getListView(commonPage(main, 11)).getCount());

			// A pull while offline shows the dialog. Its positive button must start the Wi-Fi
			// settings screen.
			drag(HomeContainAdvertFragment.getListView(page), 100, 200, 430);
			frames(main, 1500);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShowApp.idle(100);
			assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
		} finally {
			// Runs even when an assertion fails, so the server field refers to a running server
			// again.
			server = BackendServer.start();
		}
	}

	// 7
	@Test
	public void menuGridShowsTheFirstBottomMenusSubMenusAndOpensTheirNewsList() {
		Activity main = start();
		assertEquals("产品中心", ((TextView) main.findViewById(R.id.tv_label_first)).getText().toString());
		int lists = count("/ptlMenu/list");
		// The second bottom button opens the menu grid tab. That tab asks for the menu list once,
		// and the reply holds both bottom menus.
		main.findViewById(R.id.ll_btn_second).performClick();
		frames(main, 2000);
		assertEquals(lists + 1, count("/ptlMenu/list")); // the two bottom menus come in one reply
		AbsListView grid = (AbsListView) main.findViewById(R.id.gridview);
		assertEquals("产品中心", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
		assertEquals("智能终端 软件服务 系统集成 解决方案", join(texts(grid)));
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.left_upon_img)).getDrawable());
		assertTrue(main.findViewById(R.id.ll_root).getHeight() < 5); // the pull header is tucked away
		lists = count("/ptlMenu/list");
		// A downward drag from y=50 to y=400 on the grid pulls to refresh, which must request the
		// menu list exactly once more.
		drag(grid, 100, 50, 400);
		frames(main, 2000);
		assertEquals(lists + 1, count("/ptlMenu/list"));

		// The second cell belongs to menu 22. ShowApp.follow starts the NewsListActivity that the
		// tap requested.
		grid.getChildAt(1).findViewById(R.id.container).performClick();
		Activity newsList = ShowApp.follow(main);
		assertEquals(NewsListActivity.class, newsList.getClass());
		assertEquals(22, ((Menu) newsList.getIntent().getParcelableExtra("menu")).getId());
		ListView rows = (ListView) newsList.findViewById(R.id.mlvNewsList);
		assertEquals(2, rows.getCount());
		int pages = count("/ptlNews/listByPage");
		// A pull on the opened news list must request its first page again, exactly once.
		drag(rows, 100, 20, 400);
		frames(newsList, 2000);
		assertEquals(pages + 1, count("/ptlNews/listByPage"));
	}

	// 8
	@Test
	public void infoTabLoadsTheNewsOfTheSecondConfiguredMenu() {
		Activity main = start();
		// The fourth bottom button opens the info tab, which shows the news of the second
		// configured menu.
		main.findViewById(R.id.ll_btn_fourth).performClick();
		frames(main, 2000);
		// Three parents up from the list is the tab's layout, which holds both the title and the
		// progress bar. The progress bar must be hidden once loading has finished.
		View info = (View) main.findViewById(R.id.listView).getParent().getParent().getParent();
		assertEquals("企业资讯", ((TextView) info.findViewById(R.id.title_layout)).getText().toString());
		assertFalse(info.findViewById(R.id.progressBar).isShown());
		ListView list = (ListView) main.findViewById(R.id.listView);
		assertEquals("企业资讯第1期：市场动态", ((TextView) list.getChildAt(0).findViewById(R.id.home_carousel_text)).getText().toString());
		// The first page holds 20 rows. Scrolling to the end loads the remaining 2, up to the
		// menu's total of 22.
		assertEquals(20, list.getCount());
		scrollToEnd(main, list);
		assertEquals(22, list.getCount());
	}

	// 9
	@Test
	public void tappingANewsRowOpensItsDetails() {
		Activity main = start();
		ListView list = HomeContainAdvertFragment.getListView(fragment(main, HomeContainAdvertFragment.class));
		// Child 0 is the banner, so child 2 is the second news row. Its index in the handed list
		// is 1, and the details pager must open at item 1.
		list.getChildAt(2).performClick();
		Intent intent = nextStarted();
		ArrayList<News> news = intent.getParcelableArrayListExtra("list");
		assertEquals("新一代智能终端正式发布", news.get(intent.getIntExtra("index", -1)).getName());
		Activity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
		frames(details, 1000);
		assertEquals(1, ((ViewPager) details.findViewById(R.id.view_pager)).getCurrentItem());
	}

	// 10
	@Test
	public void titleBarMenuButtonTogglesTheDrawerAndFavouritesOpensThem() {
		Activity main = start();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View menu = main.findViewById(R.id.menu_layout);
		main.findViewById(R.id.menuButton).performClick();
		frames(main, 1000);
		assertTrue(drawer.isDrawerOpen(menu));
		main.findViewById(R.id.menuButton).performClick();
		frames(main, 1000);
		assertFalse(drawer.isDrawerVisible(menu));

		main.findViewById(R.id.favoriteButton).performClick();
		assertEquals(FavoriteActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	// rules

	@Test
	public void bannerPagesPastTheLastAdvertWrapRoundToTheFirst() {
		Activity main = start();
		HomeContainAdvertFragment page = fragment(main, HomeContainAdvertFragment.class);
		// The banner repeats its three adverts: position 4 maps to 4 % 3 = 1, the second advert.
		// Its news sits at index 1 of the handed list and has id 1025.
		HomeContainAdvertFragment.getBannerPager(page).setCurrentItem(4, false);
		assertBannerShows(page, 4);
		advert(page, 4).performClick();
		Intent details = nextStarted();
		ArrayList<News> list = details.getParcelableArrayListExtra("list");
		assertEquals(1, details.getIntExtra("index", -1));
		assertEquals(1025, list.get(1).getId());
	}

	@Test
	public void selectingTheBannerRowOpensNothingAndTheRowsBelowItOpenTheirNews() {
		ListView list = HomeContainAdvertFragment.getListView(fragment(start(), HomeContainAdvertFragment.class));
		// Position 0 is the banner header and must start nothing. Position 1 must map to index 0,
		// so the header offset is subtracted.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertNull(nextStarted());
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertEquals(0, nextStarted().getIntExtra("index", -1));
	}

	@Test
	public void aHomeListStopsPagingOnceItHoldsTheTotal() {
		Activity main = start();
		HomeCommonFragment page = commonPage(main, 11);
		// The handler is built directly on the page, so replies can be fed without the server
		// being involved.
		HomeCommonHandler handler = new HomeCommonHandler(page);
		// As a pull resets the paging, then the replies of a menu of 45 news.
		HomeCommonFragment.setCurrentPage(page, -1);
		HomeCommonFragment.setPageNumber(page, 0);
		// The replies hold 20, 20 and 5 rows against a total of 45. pageNumber counts the rows
		// received (20, then 40, then 45), and the page keeps accepting until the total is
		// reached.
		for (int size : new int[] {20, 20, 5}) {
			assertFalse(HomeCommonFragment.isRefreshing(page));
			HashMap<String, Object> reply = new HashMap<String, Object>();
			reply.put("total", 45);
			reply.put("result", new ArrayList<News>(Collections.nCopies(size, TestSupport.news(1, "n"))));
			// Message 201 carries the reply map, with the total under "total" and the rows under
			// "result".
			handler.handleMessage(handler.obtainMessage(201, reply));
		}
		assertEquals(45, HomeCommonFragment.getPageNumber(page));
		HashMap<String, Object> last = new HashMap<String, Object>();
		last.put("result", new ArrayList<News>());
		// A reply that arrives after the total is held, empty and without a total, must leave the
		// page in the refreshing state.
		handler.handleMessage(handler.obtainMessage(201, last));
		assertTrue(HomeCommonFragment.isRefreshing(page));
	}

	@Test
	public void aFirstPageReplacesTheCachedNewsOfItsMenu() {
		Activity main = start();
		PortalDatabase cache = PortalDatabase.getInstance(main);
		// News 9999 is seeded into the cache of menu 12 before that page loads. Afterwards only
		// ids 1201 to 1204 remain, which shows that a first page replaces the cached rows rather
		// than adding to them.
		cache.saveNewsList(new ArrayList<News>(Collections.singletonList(TestSupport.news(9999, "旧闻"))), 12);
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabScroll)).getChildAt(0)).getChildAt(2).performClick();
		frames(main, 2000);
		List<Long> ids = new ArrayList<Long>();
		for (News news : cache.getNewsList(12)) {
			ids.add(news.getId());
		}
		Collections.sort(ids);
		assertEquals("[1201, 1202, 1203, 1204]", ids.toString());
		assertEquals(4, HomeCommonFragment.getListView(commonPage(main, 12)).getCount());
	}

	@Test
	public void theHomeNewsIsHandedToTheFirstPageOnceWhenCachedAndServed() {
		// The first run fills the cache. The second start has both cached and served news, and the
		// first page must receive 20 items, not both copies.
		start().finish();
		Activity main = start();
		HomeContainAdvertFragment page = fragment(main, HomeContainAdvertFragment.class);
		assertEquals(20, page.getArguments().getParcelableArrayList("news").size());
	}

	@Test
	public void aSingleButtomMenuStillTitlesAndFillsTheGrid() {
		Activity main = start();
		main.findViewById(R.id.ll_btn_second).performClick();
		frames(main, 2000);
		int lists = count("/ptlMenu/list");
		// A single bottom menu. Message 219, sent to secondFragment's handler, mimics the reply of
		// a server that lists only one.
		ButtomMenu only = new ButtomMenu();
		only.setId("30");
		only.setName("企业资讯");
		// As FetchMenuThread replies for a server that lists one button menu.
		Handler handler = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "secondFragment"), "handler");
		handler.obtainMessage(219, new ArrayList<ButtomMenu>(Collections.singletonList(only))).sendToTarget();
		frames(main, 2000);
		assertEquals("企业资讯", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
		// The grid must still ask once for the sub menus of that single menu and then show them.
		assertEquals(lists + 1, count("/ptlMenu/list"));
		assertEquals("企业介绍 企业动态", join(texts(main.findViewById(R.id.gridview))));
	}

	// ---- helpers

	/** The app's start: the splash, then the main screen it opens, loaded from the stand-in. */
	private static Activity start() {
		// One second of frames lets the main screen's first replies arrive and be drawn before a
		// test looks at it.
		Activity main = TestSupport.startAsReturningUser();
		frames(main, 1000);
		return main;
	}

	private int count(String path) {
		// Counts only exact path matches in the server's log of requested paths.
		return Collections.frequency(server.requests(), path);
	}

	private static Intent nextStarted() {
		// Each call removes the intent it returns from the queue, so every started activity is
		// seen once. It returns null when nothing was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
		// Returns the first fragment of the wanted type that the support fragment manager knows,
		// and fails the test when there is none.
		for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static HomeCommonFragment commonPage(Activity activity, int menuId) {
		for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
			if (f instanceof HomeCommonFragment && HomeCommonFragment.getMenu((HomeCommonFragment) f).getId() == menuId) {
				return (HomeCommonFragment) f;
			}
		}
		throw new AssertionError("no page of menu " + menuId);
	}

	/** The picture on the banner's page at this position (the pages around the current one exist). */
	private static View advert(HomeContainAdvertFragment page, int item) {
		for (Fragment f : page.getChildFragmentManager().getFragments()) {
			// Banner fragments are indexed 0 to 2, so the pager position is reduced modulo 3. Only
			// the pages the pager has built around the current one can be found.
			if (f instanceof ADBannerFragment && ADBannerFragment.getIndex((ADBannerFragment) f) == item % 3) {
				return f.getView().findViewById(R.id.im_advert);
			}
		}
		throw new AssertionError("no banner page " + item);
	}

	/**
	 * The titles of the three adverts, in banner order. Position p shows ADVERTS[p % 3].
	 */
	private static final String[] ADVERTS = {"新一代智能终端正式发布", "公司成立十周年庆典举行", "了解移动互联网行业动态"};

	/** The banner's title and dot are those of the advert at this page (pages repeat the adverts). */
	private static void assertBannerShows(HomeContainAdvertFragment page, int item) {
		assertEquals(ADVERTS[item % 3], HomeContainAdvertFragment.getTitleView(page).getText().toString());
		assertEquals(item % 3, HomeContainAdvertFragment.getCurrentBannerIndex(page));
	}

	private static void assertHighlighted(ViewGroup labels, int index) {
		// Exactly the label at index must have the highlight colour. Every other label must have a
		// different colour.
		int on = RuntimeEnvironment.getApplication().getResources().getColor(R.color.tab_label_hl);
		for (int i = 0; i < labels.getChildCount(); i++) {
			assertEquals("label " + i, i == index, ((TextView) labels.getChildAt(i)).getCurrentTextColor() == on);
		}
	}

	/** Swipes up the list, screen after screen, until its last row shows, letting each page load. */
	static void scrollToEnd(Activity activity, AbsListView list) {
		// The loop makes at most 30 drags. Each drag moves the list up 300 px and stops once the
		// last row is visible. The final drag then asks for the next page, and 1500 ms lets that
		// reply arrive.
		for (int i = 0; i < 30 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			drag(list, 100, 400, 100);
			frames(activity, 300);
		}
		drag(list, 100, 400, 100);
		frames(activity, 1500);
	}

	/** Lets time pass with the screen drawn every 100 ms, as a display would (drawer and scroll animations run in draw). */
	static void frames(Activity activity, long millis) {
		View root = activity.getWindow().getDecorView();
		// Before layout the decor view can measure 0 by 0, and createBitmap rejects a zero size,
		// so both sides are kept at 1 or more.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		// The time is rounded up to whole 100 ms steps: 5100 gives 51 steps, and 150 would give 2.
		for (long done = 0; done < millis; done += 100) {
			ShowApp.idle(100);
			root.draw(new Canvas(bitmap));
		}
	}

	/** A finger moved down (or up) the view from fromY to toY. */
	static void drag(View view, float x, float fromY, float toY) {
		move(view, x, fromY, x, toY);
	}

	private static void swipe(View view, float fromX, float toX) {
		// The swipe runs along the view's middle row, so only x changes.
		move(view, fromX, view.getHeight() / 2f, toX, view.getHeight() / 2f);
	}

	private static void move(View view, float fromX, float fromY, float toX, float toY) {
		// The stream is a down event at t, ten moves 30 ms apart at evenly spaced points, and an
		// up event at t+330. For a drag from y=200 to y=430, the moves go 223, 246 and so on up to
		// 430.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private static String join(List<String> texts) {
		// Label texts joined with single spaces, so a whole strip can be compared with one string.
		return String.join(" ", texts);
	}
}
