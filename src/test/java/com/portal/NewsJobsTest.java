package com.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.portal.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NewsJobsTest {
	BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = BackendServer.start();
		TestSupport.resetDatabase();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("app_first_enter_flag_key1", false).commit();
	}

	static Activity start() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShowApp.idle(2000);
		return ShowApp.follow(welcome);
	}

	static View find(View root, java.util.function.Predicate<View> p) {
		if (p.test(root) && root.isShown()) return root;
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			View t = find(((ViewGroup) root).getChildAt(i), p);
			if (t != null) return t;
		}
		return null;
	}
	static void tap(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text));
		while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
		v.performClick();
	}
	static ActivityController<Activity> next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		System.out.println("next " + intent);
		try {
			@SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<Activity> ctl = Robolectric.buildActivity(c, intent).setup();
			ShowApp.idle(2000);
			return ctl;
		} catch (ClassNotFoundException e) { throw new RuntimeException(e); }
	}

	@Test
	public void banner() throws Exception {
		Activity main = start();
		View ad = find(main.getWindow().getDecorView(), x -> x.getId() == R.id.im_advert);
		ad.performClick();
		ActivityController<Activity> ctl = next();
		Activity details = ctl.get();
		ViewPager pager = (ViewPager) details.findViewById(R.id.view_pager);
		System.out.println("pager " + pager.getCurrentItem() + "/" + pager.getAdapter().getCount());
		System.out.println("current " + current(pager));
		System.out.println("requests " + server.requests());
		details.findViewById(R.id.back_button).performClick();
		ctl.pause().stop().destroy();
		ShowApp.idle(1000);
		System.out.println("requests " + server.requests());
		for (long id = 1001; id <= 1025; id++) System.out.print(id + "=" + server.newsClickCount(id) + " ");
		System.out.println();
		System.out.println("ads " + server.advertClickCount(1) + " " + server.advertClickCount(2) + " " + server.advertClickCount(3));
	}

	@Test
	public void favorites() throws Exception {
		Activity main = start();
		tap(main, "公司荣获省级高新技术企业称号");
		ActivityController<Activity> ctl = next();
		ctl.get().findViewById(R.id.favorite_button).performClick();
		System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		ctl.get().findViewById(R.id.back_button).performClick();
		ctl.pause().stop().destroy();
		main.findViewById(R.id.favoriteButton).performClick();
		ActivityController<Activity> fav = next();
		ShowApp.print(fav.get(), "fav");
		tap(fav.get(), "公司荣获省级高新技术企业称号");
		ActivityController<Activity> d2 = next();
		ViewPager pager = (ViewPager) d2.get().findViewById(R.id.view_pager);
		System.out.println("current " + current(pager));
		d2.get().findViewById(R.id.back_button).performClick();
		d2.pause().stop().destroy();
		fav.get().findViewById(R.id.favorites_edit).performClick();
		ShowApp.idle(500);
		View check = find(fav.get().getWindow().getDecorView(), x -> x.getId() == R.id.fav_check);
		check.performClick();
		ShowApp.idle(500);
		ShowApp.print(fav.get(), "fav2");
	}

	@Test
	public void push() throws Exception {
		Activity main = start();
		android.app.ActivityManager am = (android.app.ActivityManager) main.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = main.getComponentName();
		shadowOf(am).setTasks(java.util.Collections.singletonList(task));
		Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		push.putExtra("cn.jpush.android.EXTRA", "{\"objectType\":\"news\",\"objectId\":1002}");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		ShowApp.idle(500);
		android.app.AlertDialog dd = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		System.out.println("dialog " + dd + " " + shadowOf(dd).getMessage() + " " + dd.getButton(-1).getText());
		dd.getButton(-1).performClick();
		ActivityController<Activity> ctl = next();
		Activity pushed = ctl.get();
		WebView web = (WebView) pushed.findViewById(R.id.webViewContent);
		System.out.println("push url " + shadowOf(web).getLastLoadedUrl());
		Object img = shadowOf(web).getJavascriptInterface("imagelistner");
		Object tel = shadowOf(web).getJavascriptInterface("callTel");
		System.out.println("js " + img + " " + tel);
		pushed.findViewById(R.id.imgFavorite).performClick();
		System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		pushed.findViewById(R.id.imgShare).performClick();
		System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
		((com.portal.activity.PushNewsDetailsActivity.JavascriptInterface) img).openImage("http://localhost:18080/portal/img/news1002.png");
		ActivityController<Activity> show = next();
		ShowApp.idle(2000);
		android.widget.ImageView iv = (android.widget.ImageView) find(show.get().getWindow().getDecorView(), x -> x instanceof android.widget.ImageView && x.getParent() instanceof com.portal.view.ViewArea);
		System.out.println("image " + iv.getDrawable() + " " + iv.getDrawable().getIntrinsicWidth());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:010-62345678");
		System.out.println("dial " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void search() throws Exception {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShowApp.idle(2000);
		ActivityController<Activity> ctl = next();
		Activity main = ctl.get();
		main.findViewById(R.id.ll_btn_fifth).performClick();
		ShowApp.idle(500);
		System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
		Intent q = new Intent(Intent.ACTION_SEARCH);
		q.putExtra(android.app.SearchManager.QUERY, "智能");
		ctl.newIntent(q);
		ShowApp.idle(2000);
		ShowApp.print(main, "search");
		System.out.println("requests " + server.requests());
		View row = find(main.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().equals("新一代智能终端正式发布"));
		android.widget.ListView list = (android.widget.ListView) find(main.getWindow().getDecorView(), x -> x instanceof com.portal.view.PullToRefreshListViewReplace);
		int pos = list.getPositionForView(row);
		list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
		ActivityController<Activity> d = next();
		System.out.println("search dialog " + org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(main, "mSearchManager"), "mSearchDialog"));
		ViewPager pager = (ViewPager) d.get().findViewById(R.id.view_pager);
		System.out.println("current " + current(pager));
		System.out.println("extras " + d.get().getIntent().getExtras().getString("entryFlag"));
		q.putExtra(android.app.SearchManager.QUERY, "不存在的词");
		ctl.newIntent(q);
		ShowApp.idle(2000);
		ShowApp.print(main, "search2");
		android.database.Cursor c = main.getContentResolver().query(android.net.Uri.parse("content://com.elnodor.portal.CQKDAKEAFMO.provider.SearchSuggestionProvider/suggestions"), null, null, null, null);
		System.out.println("cursor " + c);
		while (c != null && c.moveToNext()) System.out.println("sugg " + c.getString(c.getColumnIndex("query")));
	}

	static String current(ViewPager pager) {
		Object f = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
		return ((com.portal.fragment.NewsDetailsPageFragment) f).getNews().getName() + " " + shadowOf(((com.portal.fragment.NewsDetailsPageFragment) f).getWebView()).getLastLoadedUrl();
	}
}
