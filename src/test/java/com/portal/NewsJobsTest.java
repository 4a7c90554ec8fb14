/*
 * Robolectric tests for what happens around a single news item. They cover the swipeable details
 * pages, favourites, the share panel, the click counts posted on leaving, opened push
 * notifications, article pictures and phone links, and search. Each test starts a fresh server and
 * an empty database and marks the user as returning. start() runs the welcome screen and then
 * builds whatever activity it requested. next() turns the latest started intent into a running
 * activity, so each screen change in a test goes through it. leave() presses back and takes the
 * activity down through its lifecycle, which is when click counts are sent. find() searches the
 * view tree depth first for a visible view that passes a test, and tap() clicks the nearest
 * clickable ancestor of a text.
 */
package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.portal.activity.FavoriteActivity;
import com.portal.activity.NewsDetailsActivity;
import com.portal.activity.PushNewsDetailsActivity;
import com.portal.activity.ShowWebImageActivity;
import com.portal.activity.WelcomeActivity;
import com.portal.fragment.NewsDetailsPageFragment;
import com.portal.view.PullToRefreshListViewReplace;
import com.portal.view.ViewArea;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendServer;
import unnamed.PortalDatabase;

/** Issue 5: news details, favourites, sharing, click counts, push news, pictures, dialling, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewsJobsTest {
	/**
	 * Article pages are named after the news id, for example 1003.html, so a page's URL identifies
	 * which news it shows.
	 */
	private static final String PAGES = "http://localhost:18080/portal/news/";
	private static final String ROW = "公司荣获省级高新技术企业称号"; // news 1003, third in the home list
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		TestSupport.resetDatabase();
		// The database is emptied before the user is marked as returning, so the favourite and
		// search-history checks start from nothing.
		TestSupport.returningUser();
	}

	@Test
	public void homeNewsRowOpensDetailsThatSwipeThroughTheList() {
		ViewPager pager = (ViewPager) openRow().get().findViewById(R.id.view_pager);
		assertEquals(PAGES + "1003.html", page(pager, pager.getCurrentItem()));
		// The finger moves left from x=300 to x=60, which goes forward from item 2, the third row,
		// to item 3 (news 1004). Two rightward swipes then go back to item 1 (news 1002).
		swipe(pager, 300, 60);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(PAGES + "1004.html", page(pager, 3));
		swipe(pager, 60, 300);
		swipe(pager, 60, 300);
		assertEquals(PAGES + "1002.html", page(pager, pager.getCurrentItem()));
	}

	@Test
	public void favouriteFromDetailsThenFavouritesScreenListsOpensAndDeletesIt() {
		Activity main = start().get();
		ActivityController<Activity> details = openRow(main);
		ImageView star = (ImageView) details.get().findViewById(R.id.favorite_button);
		// A single tap saves the favourite. The toast and the star drawable both change at once.
		star.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_favorite, shadowOf(star.getDrawable()).getCreatedFromResId());
		// The details screen is finished before favourites is opened, so the next started intent
		// is the favourites screen.
		leave(details);

		main.findViewById(R.id.favoriteButton).performClick();
		Activity favorites = next(FavoriteActivity.class).get();
		// When opened from favourites, details hold only the favourite list, so news 1003 sits at
		// page 0 and entryFlag records where it came from.
		tap(favorites, ROW);
		ActivityController<Activity> again = next(NewsDetailsActivity.class);
		assertEquals("favoriteList", again.get().getIntent().getStringExtra("entryFlag"));
		ViewPager pager = (ViewPager) again.get().findViewById(R.id.view_pager);
		assertEquals(PAGES + "1003.html", page(pager, 0));
		leave(again);

		// Edit mode shows the check boxes. Checking the only one deletes the favourite, and the
		// list falls back to its empty view.
		favorites.findViewById(R.id.favorites_edit).performClick();
		ShowApp.idle(500);
		find(favorites, v -> v.getId() == R.id.fav_check).performClick();
		ShowApp.idle(500);
		assertFalse(PortalDatabase.getInstance(favorites).isFavorite(1003));
		assertTrue(favorites.findViewById(R.id.favorites_empty).isShown());
	}

	@Test
	public void shareFromDetailsSendsTitleLinkAndPictureThroughThePanel() {
		Activity details = openRow().get();
		details.findViewById(R.id.share_button).performClick(); // asks NEWS_DETAIL first
		// The chooser wraps the actual send intent in EXTRA_INTENT. Its subject is the news title,
		// and its text must contain both the page link and the picture path.
		Intent send = shareOnQZone().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(ROW, send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(PAGES + "1003.html") && text.contains("/img/news1003.png"));
	}

	@Test
	public void leavingDetailsOpenedFromTheBannerPostsNewsAndAdvertClicks() {
		// Click counts are read before the run, so the assertions below check differences and not
		// absolute totals.
		long news1002 = server.newsClickCount(1002), news1025 = server.newsClickCount(1025);
		long ad1 = server.advertClickCount(1), ad2 = server.advertClickCount(2), ad3 = server.advertClickCount(3);
		Activity main = start().get();
		int sentBefore = server.requests().size();
		// This is the picture of the advert currently shown in the banner, the first visible
		// im_advert.
		find(main, v -> v.getId() == R.id.im_advert).performClick();
		ActivityController<Activity> details = next(NewsDetailsActivity.class);
		ViewPager pager = (ViewPager) details.get().findViewById(R.id.view_pager);
		// The banner hands on only id, name and picture: news 1025, not in the home list, is fetched.
		assertEquals(PAGES + "1025.html", page(pager, 1));
		// Only the requests sent after the tap are checked, so the detail fetch is attributed to
		// opening this advert.
		assertTrue(server.requests().subList(sentBefore, server.requests().size()).contains("/ptlNews/detail"));
		leave(details);

		// Leaving must add one click to each news page that was made, 1002 and 1025. It must also
		// add one click to adverts 1 and 2, while advert 3 stays unchanged.
		assertEquals(news1002 + 1, server.newsClickCount(1002));
		assertEquals(news1025 + 1, server.newsClickCount(1025));
		assertEquals(ad1 + 1, server.advertClickCount(1));
		assertEquals(ad2 + 1, server.advertClickCount(2));
		assertEquals(ad3, server.advertClickCount(3));
	}

	@Test
	public void openedPushShowsItsNewsWhereFavouriteAndShareWork() {
		start();
		// No running task is reported: the notification is opened while the app is in the background.
		RuntimeEnvironment.getApplication().sendBroadcast(push());
		ShowApp.idle(500);
		Activity pushed = next(PushNewsDetailsActivity.class).get();
		// The pushed objectId, 1002, decides which article page the WebView loads.
		assertEquals(PAGES + "1002.html", shadowOf((WebView) pushed.findViewById(R.id.webViewContent)).getLastLoadedUrl());
		pushed.findViewById(R.id.imgFavorite).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(PortalDatabase.getInstance(pushed).isFavorite(1002));
		pushed.findViewById(R.id.imgShare).performClick();
		Intent send = shareOnQZone().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("新一代智能终端正式发布", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void articlePictureTapShowsThatPictureFullScreen() throws Exception {
		WebView web = article();
		// The article's own HTML is fetched again so the test uses the picture source that the
		// page really contains.
		String src = match(web, "<img src=\"([^\"]+)\"");
		((NewsDetailsPageFragment.JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner")).openImage(src);
		Activity viewer = next(ShowWebImageActivity.class).get();
		ShowApp.idle(2000);
		ImageView picture = (ImageView) find(viewer, v -> v.getParent() instanceof ViewArea);
		assertEquals(240, picture.getDrawable().getIntrinsicWidth()); // the served picture, not the placeholder
	}

	@Test
	public void articlePhoneLinkStartsTheDialerWithThatNumber() throws Exception {
		WebView web = article();
		// For a tel link, the client takes over the load by returning true and starts ACTION_DIAL
		// with the same URI.
		String link = match(web, "href=\"(tel:[^\"]+)\"");
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse(link), dial.getData());
	}

	@Test
	public void searchTabThenQueryListsMatchesKeepsTheQueryAndOpensAResult() {
		ActivityController<Activity> main = start();
		// The fifth bottom button opens the search dialog. Its presence is read through the
		// activity's mSearchManager field by reflection.
		main.get().findViewById(R.id.ll_btn_fifth).performClick();
		Object searchManager = ReflectionHelpers.getField(main.get(), "mSearchManager");
		assertNotNull(ReflectionHelpers.getField(searchManager, "mSearchDialog"));

		search(main, "智能");
		ListView list = (ListView) find(main.get(), v -> v instanceof PullToRefreshListViewReplace);
		assertEquals(5, list.getCount());
		// A query through the app's suggestions provider shows that the search term was stored. It
		// must appear under SearchManager.QUERY in the first row.
		Cursor kept = main.get().getContentResolver().query(Uri.parse("content://"
				+ "com.elnodor.portal.CQKDAKEAFMO.provider.SearchSuggestionProvider/suggestions"), null, null, null, null);
		assertTrue(kept.moveToFirst());
		assertEquals("智能", kept.getString(kept.getColumnIndex(SearchManager.QUERY)));

		View row = find(main.get(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("X1智能手机"));
		// The position is taken from the list itself, so any header offset is already included
		// when the row is clicked.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		ActivityController<Activity> details = next(NewsDetailsActivity.class);
		assertEquals("searchList", details.get().getIntent().getStringExtra("entryFlag"));
		ViewPager pager = (ViewPager) details.get().findViewById(R.id.view_pager);
		assertEquals(PAGES + "2101.html", page(pager, pager.getCurrentItem()));
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void favouriteButtonTappedAgainUnfavourites() {
		Activity details = openRow().get();
		ImageView star = (ImageView) details.findViewById(R.id.favorite_button);
		star.performClick();
		// A second tap on the same star removes the favourite it just saved.
		star.performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_action_unfavorite, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertFalse(PortalDatabase.getInstance(details).isFavorite(1003));
	}

	@Test
	public void leavingDetailsPostsClicksOnlyForThePagesOpened() {
		long before1001 = server.newsClickCount(1001), before1003 = server.newsClickCount(1003);
		long before1005 = server.newsClickCount(1005);
		ActivityController<Activity> details = openRow();
		// Only the requests sent while leaving are collected, so the check sees exactly what
		// leave() caused.
		int sentBefore = server.requests().size();
		leave(details);
		List<String> sent = server.requests().subList(sentBefore, server.requests().size());
		// Page 3 of 20 and its two neighbours were made; the others were not opened.
		assertEquals(before1003 + 1, server.newsClickCount(1003));
		assertEquals(before1001, server.newsClickCount(1001));
		assertEquals(before1005, server.newsClickCount(1005));
		assertEquals(Collections.singletonList("/ptlNews/updateClickCount"), sent); // no advert counts
	}

	@Test
	public void searchWithNoMatchSaysSoInItsOwnText() {
		ActivityController<Activity> main = start();
		search(main, "不存在的词");
		TextView empty = (TextView) main.get().findViewById(R.id.empty_text);
		// The empty view must be shown and must quote the query inside its own text.
		assertTrue(empty.isShown());
		assertEquals("没有搜索到符合“不存在的词”的结果", empty.getText().toString());
	}

	@Test
	public void pushOpenedOnTheMainScreenAsksBeforeShowingTheNews() {
		Activity main = start().get();
		// Reporting the main screen as the top task makes the push receiver treat the app as in
		// the foreground, so it asks before opening the news.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = main.getComponentName();
		shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		RuntimeEnvironment.getApplication().sendBroadcast(push());
		ShowApp.idle(500);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("立即查看", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShowApp.idle(200);
		// The news id is passed to PushNewsDetailsActivity as a long extra.
		assertEquals(1002, next(PushNewsDetailsActivity.class).get().getIntent().getLongExtra("newsId", 0));
	}

	@Test
	public void aNewSearchShowsOnlyItsOwnResultsAndPagesToItsTotal() {
		ActivityController<Activity> main = start();
		search(main, "。"); // all 74 news
		ListView list = (ListView) find(main.get(), v -> v instanceof PullToRefreshListViewReplace);
		// Scrolling to the end pages through all the results, up to the total of 74.
		HomeJobsTest.scrollToEnd(main.get(), list);
		assertEquals(74, list.getCount());
		search(main, "公司"); // 39 news, fewer than shown
		HomeJobsTest.scrollToEnd(main.get(), list);
		// After the new query the list must hold only its own 39 results, none left over from the
		// 74.
		assertEquals(39, list.getCount());

		// A search made while the one before is still on its way.
		main.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "。"));
		search(main, "智能");
		assertEquals(5, list.getCount());
	}

	// ---- helpers ----

	private static ActivityController<Activity> start() {
		// The welcome screen starts the next screen after a delay, so two idle seconds pass.
		// next(null) then accepts whatever activity it requested.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		ShowApp.idle(2000);
		return next(null);
	}

	private static ActivityController<Activity> openRow() {
		return openRow(start().get());
	}

	private static ActivityController<Activity> openRow(Activity main) {
		// The row for news 1003 is tapped, and the test fails unless NewsDetailsActivity is what
		// starts.
		tap(main, ROW);
		return next(NewsDetailsActivity.class);
	}

	/** The WebView of the page shown in details. */
	private static WebView article() {
		ViewPager pager = (ViewPager) openRow().get().findViewById(R.id.view_pager);
		// instantiateItem returns the fragment the adapter already holds for the position, so its
		// WebView is the one on screen.
		return fragment(pager, pager.getCurrentItem()).getWebView();
	}

	/** The first group of regex in the page's HTML as the stand-in serves it. */
	private static String match(WebView web, String regex) throws Exception {
		// The last URL the WebView loaded is opened again and read whole as UTF-8, and group 1 of
		// the first match is returned.
		try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
			Matcher m = Pattern.compile(regex).matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertTrue(regex, m.find());
			return m.group(1);
		}
	}

	/** Starts the activity the app last asked for, as the system would, and lets it load. */
	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> next(Class<? extends Activity> expected) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails the test when nothing was started. getNextStartedActivity also removes the intent
		// from the queue.
		assertNotNull(intent);
		try {
			// The class is found from the intent's component name. The cast is unchecked, but
			// setup would fail for a class that is not an activity.
			Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			if (expected != null) {
				assertEquals(expected, type);
			}
			// setup runs create, start and resume. Two idle seconds then let the new screen's
			// requests and replies finish.
			ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
			ShowApp.idle(2000);
			return controller;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The back button, then what the system does with a finished activity. */
	private static void leave(ActivityController<Activity> details) {
		details.get().findViewById(R.id.back_button).performClick();
		// The back button must have finished the activity. The test then plays out the pause, stop
		// and destroy that the system would run, and the work done on leaving happens there.
		assertTrue(details.get().isFinishing());
		details.pause().stop().destroy();
		ShowApp.idle(1000);
	}

	private static Intent push() {
		Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		// The extra is JSON that names a news object with id 1002, as the notification receiver
		// reads it.
		push.putExtra("cn.jpush.android.EXTRA", "{\"objectType\":\"news\",\"objectId\":1002}");
		return push;
	}

	private static void search(ActivityController<Activity> main, String query) {
		Intent intent = new Intent(Intent.ACTION_SEARCH);
		intent.putExtra(SearchManager.QUERY, query);
		// newIntent delivers the search to the already running main activity instead of creating a
		// new one.
		main.newIntent(intent);
		ShowApp.idle(2000);
	}

	/** Taps the QZone cell of the open share panel and returns the chooser it starts. */
	private static Intent shareOnQZone() {
		ShowApp.idle(500);
		AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("分享到", shadowOf(panel).getTitle().toString());
		// Each share cell is tagged with its Platform, so the QZone cell is found by the
		// platform's name rather than by its position.
		find(panel.getWindow().getDecorView(), v -> v.getTag() instanceof Platform
				&& "QZone".equals(((Platform) v.getTag()).getName())).performClick();
		ShowApp.idle(200);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	private static NewsDetailsPageFragment fragment(ViewPager pager, int position) {
		// Gives the pager's existing page fragment at this position.
		return (NewsDetailsPageFragment) pager.getAdapter().instantiateItem(pager, position);
	}

	private static String page(ViewPager pager, int position) {
		// The page's article URL, taken as the last URL its WebView loaded.
		return shadowOf(fragment(pager, position).getWebView()).getLastLoadedUrl();
	}

	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// The swipe stays at y=300. The moves come 20 ms apart, the up event at 220 ms, and one
		// idle second lets the pager settle on its page.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 300, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, toX, 300, 0));
		ShowApp.idle(1000);
	}

	private static void tap(Activity activity, String text) {
		View view = find(activity, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
		// The tapped text is often inside a row layout, so the code climbs the parents to the
		// first view that has a click listener.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View find(Activity activity, Predicate<View> test) {
		return find(activity.getWindow().getDecorView(), test);
	}

	private static View find(View view, Predicate<View> test) {
		// A view counts only if it passes the test and is shown, so hidden copies are skipped. The
		// search is depth first, in child order, and returns null when nothing matches.
		if (test.test(view) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
