/*
 * Drives the app through Robolectric, starting from MainActivity's drawer and running against the
 * local backend, and checks each drawer job together with the rules it depends on. Most tests
 * start the main screen as a returning user, open the drawer with the menu button and tap an item.
 * Each then follows the activity that was started, using ShowApp.follow, and advances the looper
 * and background work with ShowApp.idle. Only after that does it assert on views, toasts, dialogs,
 * started intents and what the backend recorded. tearDown restores the backend's published version
 * and ad mode, because tests change them on the shared server. offline() removes the active
 * network, so screens have to show what they kept from earlier online loads.
 */
package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.AdvertisementStyle320X50;
import com.dorvabex.MyService;
import com.portal.activity.AboutActivity;
import com.portal.activity.CompanyIntroduceActivity;
import com.portal.activity.ConnectUsActivity;
import com.portal.activity.CrashReportActivity;
import com.portal.activity.FeedbackActivity;
import com.portal.activity.MainActivity;
import com.portal.activity.UserGuidePageActivity;
import com.portal.activity.WelcomeActivity;
import com.portal.bean.CompanyInfo;
import com.portal.service.AppUpdateService;
import com.portal.view.ViewPagerIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import unnamed.CrashHandler;

/** The main screen's drawer items, update, cache, guide, back, crash report and ad banner, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
	/**
	 * Exact text the intro screen is expected to show; CONTACT and APP play the same role for the
	 * contact and about screens.
	 */
	private static final String COMPANY = "示例科技有限公司成立于2004年，是一家专注于移动互联网产品研发与服务的高新技术企业。";
	private static final String CONTACT = "地址：北京市海淀区中关村大街1号\n电话：010-62345678\n邮箱：service@example.com";
	private static final String APP = "企业门户客户端：新闻资讯、产品展示、企业圈互动和在线留言。";
	/**
	 * Backend handle: it reads the recorded feedback, error logs and ad views, pages and clicks,
	 * and publishes new versions.
	 */
	private BackendServer server;
	/**
	 * The running application, used for the storage dir, company info, system services and the
	 * intents it started.
	 */
	private PortalApplacation app;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		TestSupport.resetDatabase();
		app = (PortalApplacation) RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.publish("1.0"); // the version the seed's clients run
		// Turns normal ad pages back on in case a test switched the server to empty ones.
		server.ads.emptyPages(false);
	}

	// ---- jobs --------------------------------------------------------------------------------------

	@Test
	public void companyIntroShowsTheServedTextAndPictureAndContactUsWhatWasKeptOffline() {
		MainActivity main = start();
		CompanyIntroduceActivity intro = open(main, R.id.tv_menu_company_intro, CompanyIntroduceActivity.class);
		assertEquals(COMPANY, text(intro, R.id.company_intro_text));
		assertNotNull(((ImageView) intro.findViewById(R.id.company_intro_image)).getDrawable());
		assertNull(CompanyIntroduceActivity.getBitmap(intro)); // the served picture, not the placeholder

		// Once offline, CONTACT can only come from data kept while the app was online.
		offline();
		ConnectUsActivity contact = open(main, R.id.tv_menu_connect_us, ConnectUsActivity.class);
		assertEquals(CONTACT, text(contact, R.id.connect_us_text));
	}

	@Test
	public void feedbackIsSentWithSubmitFormAndTheStandInKeepsIt() {
		MainActivity main = start();
		// Feedback already on the server is counted, so the new entry is expected at index before.
		int before = server.feedback().size();
		FeedbackActivity form = open(main, R.id.tv_menu_feedback, FeedbackActivity.class);
		// The company field is expected to be filled in already when the form opens.
		assertEquals("示例科技有限公司", text(form, R.id.company_edit));
		fill(form, "产品咨询", "buyer@example.com", "13912345678", "请问有企业版吗？");
		form.findViewById(R.id.submit_button).performClick();
		// Gives the background send time to finish before the toast and the server are checked.
		ShowApp.idle(1500);

		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		// A successful send closes the form.
		assertTrue(form.isFinishing());
		List<Map<String, Object>> sent = server.feedback();
		assertEquals(before + 1, sent.size());
		Map<String, Object> last = sent.get(before);
		assertEquals("产品咨询", last.get("title"));
		assertEquals("请问有企业版吗？", last.get("content"));
		assertEquals("buyer@example.com", last.get("email"));
		assertEquals("13912345678", last.get("phone"));
	}

	@Test
	public void aboutShowsTheServedDescriptionAndQrCodeAndOfflineWhatWasKept() {
		MainActivity main = start();
		AboutActivity about = open(main, R.id.tv_menu_about, AboutActivity.class);
		assertEquals(APP, text(about, R.id.about_description));
		assertNotNull(((ImageView) about.findViewById(R.id.about_qr_code)).getDrawable());

		offline();
		// Reopened offline, the about screen must still show the description kept from the online
		// visit.
		about = open(main, R.id.tv_menu_about, AboutActivity.class);
		assertEquals(APP, text(about, R.id.about_description));
	}

	@Test
	public void shareHandsTheAppsDownloadLinkToTheChosenPlatform() {
		MainActivity main = start();
		fromDrawer(main, R.id.tv_menu_share);
		ShowApp.idle(300);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		// Taps the first view tagged with a ShareSDK Platform, that is, the first platform the
		// panel offers.
		findTagged(panel.getWindow().getDecorView()).performClick();

		// The started activity carries the send intent in its EXTRA_INTENT extra, and that intent
		// holds the share text.
		Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("下载地址：" + BackendServer.PORTAL + "/download/portal-1.0.apk"));
	}

	@Test
	public void updateCheckSaysUpToDateThenOffersTheNewVersionAndDownloadsIt() throws Exception {
		MainActivity main = start();
		fromDrawer(main, R.id.tv_menu_update);
		ShowApp.idle(1500);
		// The server publishes 1.0, the version the app runs, so the check reports no update and
		// the NEW mark stays invisible.
		assertEquals("当前为最新版本！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_menu_version).getVisibility());

		server.publish("1.1");
		fromDrawer(main, R.id.tv_menu_update);
		ShowApp.idle(1500);
		assertEquals("NEW", text(main, R.id.tv_menu_version));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_menu_version).getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("目前有新版本，是否立即更新？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Confirming the dialog starts AppUpdateService, with downloadUrl set to the 1.1 package
		// on the backend.
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(BackendServer.PORTAL + "/download/portal-1.1.apk", service.getStringExtra("downloadUrl"));
		// The service is built and started by hand from the captured intent, with flags 0 and
		// start id 1.
		Robolectric.buildService(AppUpdateService.class, service).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification progress = null;
		// Polls up to 400 times, 5 ms apart (about 2 s), for progress notification 12, because the
		// download runs off the main thread.
		for (int i = 0; i < 400 && progress == null; i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
			progress = shadowOf(notifications).getNotification(12);
		}
		assertNotNull(progress);
		assertEquals(R.layout.update_app_notify, progress.contentView.getLayoutId());
		ShowApp.idle(1500);

		// After the download the progress notification is gone, and an install screen is started
		// for the downloaded file, which holds exactly what the server served.
		assertNull(shadowOf(notifications).getNotification(12));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("stand-in APK portal-1.1.apk", read(new File(install.getData().getPath())));
	}

	@Test
	public void clearCacheAsksThenClearsTheKeptDataAndFiles() throws Exception {
		MainActivity main = start();
		// An empty file under the storage dir's images folder lets the test see whether clearing
		// deletes files.
		File kept = new File(app.getStorageDir(), "images/icon.png");
		kept.getParentFile().mkdirs();
		new FileOutputStream(kept).close();
		// Company info is present beforehand, so finding it null afterwards shows that kept data
		// was cleared.
		assertNotNull(app.getCompanyInfo());

		fromDrawer(main, R.id.tv_menu_clear_cache);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否清除缓存？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShowApp.idle(1000);

		assertEquals("缓存数据清除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(kept.exists());
		assertNull(app.getCompanyInfo());
	}

	@Test
	public void theGuideShowsOnAFirstStartAndFromTheDrawerEndingInTheMainScreen() {
		// A fresh WelcomeActivity on a first start moves on to the guide within the 2 s of idling.
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShowApp.idle(2000);
		UserGuidePageActivity guide = (UserGuidePageActivity) ShowApp.follow(welcome);
		assertEquals(3, ((ViewPagerIndicator) guide.findViewById(R.id.guide_indicator)).getPageCount());
		MainActivity main = (MainActivity) ShowApp.follow(tapLastPage(guide));
		// Leaving the guide through its last page clears the first-enter flag, so that later
		// starts count as returning ones.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("app_first_enter_flag_key1", true));

		// Opened from the drawer, the guide's last page only finishes the guide and starts nothing
		// new.
		guide = open(main, R.id.tv_menu_user_guide, UserGuidePageActivity.class);
		tapLastPage(guide);
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity()); // back to the main screen it came from
	}

	@Test
	public void backClosesTheDrawerFirstThenAsksToExit() {
		MainActivity main = start();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View menu = main.findViewById(R.id.menu_layout);
		main.findViewById(R.id.menuButton).performClick();
		// Lets the drawer's opening slide finish before its state is read.
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(menu));

		// The first back press only closes the drawer and must show no dialog.
		main.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(menu));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With the drawer closed, the second back press asks before exiting.
		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出应用吗？", shadowOf(exit).getMessage());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void anUncaughtExceptionIsLoggedAndItsReportSentWithTheUsersWords() throws Exception {
		// CrashHandler must already be the default handler once the app has started.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		// Called directly with a cause chain, so both the top message and the cause's message can
		// be looked for in the log.
		CrashHandler.getInstance().uncaughtException(Thread.currentThread(),
				new IllegalStateException("列表为空", new ArithmeticException("除数为零")));
		// The handler kills the process; Robolectric's ShadowProcess records that instead of
		// dying.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		// Exactly one crash log is expected in the crashLog folder.
		File[] logs = new File(app.getStorageDir(), "crashLog").listFiles();
		assertEquals(1, logs.length);
		String log = read(logs[0]);
		assertTrue(log.contains("java.lang.IllegalStateException: 列表为空"));
		assertTrue(log.contains("java.lang.ArithmeticException: 除数为零"));

		// After logging, the handler starts CrashReportActivity with the report.
		Intent report = shadowOf(app).getNextStartedActivity();
		assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
		int before = server.errorLogs().size();
		CrashReportActivity screen = Robolectric.buildActivity(CrashReportActivity.class, report).setup().get();
		((EditText) screen.findViewById(R.id.exception_email)).setText("user@example.com");
		((EditText) screen.findViewById(R.id.exception_description)).setText("打开资讯时退出");
		screen.findViewById(R.id.exception_commit).performClick();
		ShowApp.idle(1500);

		assertTrue(screen.isFinishing());
		Map<String, Object> sent = server.errorLogs().get(before);
		assertEquals("user@example.com", sent.get("email"));
		assertEquals("打开资讯时退出", sent.get("description"));
		// errorMessage is the top exception's message, not the cause's, and errorLog is the whole
		// text of the log file.
		assertEquals("列表为空", sent.get("errorMessage"));
		assertEquals(log, sent.get("errorLog"));
	}

	@Test
	public void theAdBannerShowsTheServedAdsInTurnAndATapOpensAndReportsIt() {
		// Views and clicks recorded so far, so the new entries can be found by index.
		int views = server.ads.views().size(), clicks = server.ads.clicks().size();
		MainActivity main = start();
		ShowApp.idle(2000);
		AdvertisementStyle320X50 banner = (AdvertisementStyle320X50) ((ViewGroup) main.findViewById(R.id.advert_layout)).getChildAt(0);
		assertTrue(TestSupport.texts(banner).contains("示例科技新品发布"));
		// The first view recorded after start belongs to ad 1.
		assertEquals("1", server.ads.views().get(views).get("aid"));

		long longest = 0; // the picture-only ad 2 must not hold up the main thread
		// 150 rounds of 100 ms, about 15 s, in which the banner turns to ad 2; each round is
		// timed.
		for (int i = 0; i < 150; i++) {
			long start = System.nanoTime();
			ShowApp.idle(100);
			longest = Math.max(longest, System.nanoTime() - start);
		}
		assertEquals("2", server.ads.views().get(views + 1).get("aid"));
		// Each round must finish within 1,000,000,000 ns, that is 1 s.
		assertTrue(longest < 1000_000_000L);
		// Tapping the banner's first child reports a click for the ad now shown and opens its
		// link.
		banner.getChildAt(0).performClick();
		ShowApp.idle(500);
		assertEquals("2", server.ads.clicks().get(clicks).get("aid"));
		assertEquals(BackendServer.PORTAL + "/news/3102.html", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void theAdBannerAsksAnEmptyServerAgainOnlyAfterAWaitAndStopsWithItsScreen() {
		// The server now answers ad page requests with no ads.
		server.ads.emptyPages(true);
		int views = server.ads.views().size(), pages = server.ads.pages();
		TestSupport.returningUser();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The ad service is started by hand from the intent MainActivity started.
		Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		ShowApp.idle(30000); // asked at 3 s, 18 s, then again at 33 s
		// At most two page requests may fall within the 30 s, which rules out asking again soon
		// after an empty reply.
		assertTrue(server.ads.pages() - pages <= 2);

		server.ads.emptyPages(false);
		// Once pages carry ads again, the next request, at 33 s, falls inside these 5 s, and ad 1
		// is viewed.
		ShowApp.idle(5000);
		assertEquals("1", server.ads.views().get(views).get("aid"));
		// After the screen is destroyed, 31 s of idling must add no views and no page requests.
		controller.pause().stop().destroy();
		pages = server.ads.pages();
		ShowApp.idle(31000);
		assertEquals(views + 1, server.ads.views().size());
		assertEquals(pages, server.ads.pages());
	}

	// ---- the rules they rest on ----------------------------------------------------------------------

	@Test
	public void companyScreensShowThePlaceholderPictureWhenThereIsNone() {
		MainActivity main = start();
		offline();
		CompanyInfo kept = new CompanyInfo();
		kept.setDescription("只有文字的介绍");
		app.setCompanyInfo(kept);
		CompanyIntroduceActivity intro = open(main, R.id.tv_menu_company_intro, CompanyIntroduceActivity.class);
		assertEquals("只有文字的介绍", text(intro, R.id.company_intro_text));
		Bitmap placeholder = CompanyIntroduceActivity.getBitmap(intro);
		// The placeholder is expected to be twice as wide as it is tall.
		assertEquals(placeholder.getWidth() / 2, placeholder.getHeight());

		// With no company info at all, the contact screen shows a default text and still a
		// placeholder picture.
		app.setCompanyInfo(null);
		ConnectUsActivity contact = open(main, R.id.tv_menu_connect_us, ConnectUsActivity.class);
		assertEquals("暂时未添加信息", text(contact, R.id.connect_us_text));
		assertNotNull(ConnectUsActivity.getBitmap(contact));
	}

	@Test
	public void feedbackChecksEachFieldInTurnAndSendsNothingUntilAllPass() {
		int before = server.feedback().size();
		FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Each row holds subject, email, phone, content and the expected toast. Fields are checked
		// in that order, and the first one that fails names the toast: for example "13012345678"
		// and the 10-digit "1391234567" are rejected, while "18912345678" passes.
		String[][] steps = {
				{ "", "", "", "", "请填写反馈主题！" },
				{ "主题", "", "", "", "请填写邮件地址！" },
				{ "主题", "buyer.example.com", "", "", "请输入正确的邮件地址！" },
				{ "主题", "buyer@example.com", "", "", "请填写手机号码！" },
				{ "主题", "buyer@example.com", "13012345678", "", "请输入正确的手机号！" },
				{ "主题", "buyer@example.com", "1391234567", "", "请输入正确的手机号！" },
				{ "主题", "buyer@example.com", "18912345678", "", "请填写反馈内容！" } };
		for (String[] step : steps) {
			fill(form, step[0], step[1], step[2], step[3]);
			form.findViewById(R.id.submit_button).performClick();
			assertEquals(step[4], ShadowToast.getTextOfLatestToast());
		}
		ShowApp.idle(1000);
		// No step may send anything or close the form.
		assertEquals(before, server.feedback().size());
		assertFalse(form.isFinishing());
	}

	@Test
	public void returningToTheMainScreenMarksANewVersionWithoutAsking() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ShowApp.idle(1500);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server.publish("1.1");
		// Coming back to the main screen checks the version again, marks NEW and must not open the
		// update dialog.
		controller.pause().stop().restart().start().resume();
		ShowApp.idle(1500);
		assertEquals("NEW", text(controller.get(), R.id.tv_menu_version));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theAdBannersCloseButtonHidesItAndStopsTheAds() {
		int views = server.ads.views().size(), clicks = server.ads.clicks().size();
		MainActivity main = start();
		ShowApp.idle(2000);
		ViewGroup rel = (ViewGroup) ((ViewGroup) main.findViewById(R.id.advert_layout)).getChildAt(0);
		rel = (ViewGroup) rel.getChildAt(0);
		// The banner's inner layout has its close button as its last child.
		rel.getChildAt(rel.getChildCount() - 1).performClick(); // "x"
		assertEquals(View.GONE, rel.getVisibility());

		// After 16 s, only the view recorded before closing exists, so no further ad was shown.
		ShowApp.idle(16000);
		assertEquals(views + 1, server.ads.views().size());
		// Tapping the hidden banner must report no click and open nothing.
		rel.performClick();
		ShowApp.idle(500);
		assertEquals(clicks, server.ads.clicks().size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	// ---- helpers -----------------------------------------------------------------------------------

	private MainActivity start() {
		// Starts the main screen through TestSupport as a returning user.
		return (MainActivity) TestSupport.startAsReturningUser();
	}

	/** Opens the drawer with the title's menu button and taps the item. */
	private static void fromDrawer(MainActivity main, int item) {
		main.findViewById(R.id.menuButton).performClick();
		main.findViewById(item).performClick();
	}

	private static <T extends Activity> T open(MainActivity main, int item, Class<T> screen) {
		fromDrawer(main, item);
		// follow returns the activity that main started; the cast fails if the tap opened a
		// different screen.
		return screen.cast(ShowApp.follow(main));
	}

	/** Lets the drawer slide as the device would, computing its scroll for each frame drawn. */
	private static void settle(DrawerLayout drawer) {
		// 40 frames of 20 ms, about 800 ms of drawer movement.
		for (int i = 0; i < 40; i++) {
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private void offline() {
		// With no active network info, the app sees the device as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static UserGuidePageActivity tapLastPage(UserGuidePageActivity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		// Jumps to the last guide page and lets it settle before its pages are tapped.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		ShowApp.idle(500);
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick(); // only the last page listens
		}
		return guide;
	}

	private static void fill(Activity form, String subject, String email, String phone, String content) {
		((EditText) form.findViewById(R.id.subject_edit)).setText(subject);
		((EditText) form.findViewById(R.id.email_edit)).setText(email);
		((EditText) form.findViewById(R.id.phone_edit)).setText(phone);
		((EditText) form.findViewById(R.id.content_edit)).setText(content);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String read(File file) throws Exception {
		// Decodes the whole file as UTF-8, so Chinese text in logs and downloads compares exactly.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Depth-first search that returns the first view tagged with a ShareSDK Platform, or null if
	 * none is.
	 */
	private static View findTagged(View view) {
		if (view.getTag() instanceof cn.sharesdk.framework.Platform) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findTagged(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
