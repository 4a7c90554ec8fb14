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

	static TextView text(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return (TextView) root;
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			TextView t = text(((ViewGroup) root).getChildAt(i), text);
			if (t != null) return t;
		}
		return null;
	}
	static void webs(View root, String ind) {
		if (root instanceof WebView) System.out.println(ind + "web " + shadowOf((WebView) root).getLastLoadedUrl() + " shown=" + root.isShown());
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) webs(((ViewGroup) root).getChildAt(i), ind);
	}

	@Test
	public void explore() throws Exception {
		Activity main = start();
		System.out.println("requests " + server.requests());
		TextView row = text(main.getWindow().getDecorView(), "新一代智能终端正式发布");
		System.out.println("row " + row);
		View v = row;
		while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
		v.performClick();
		Activity details = ShowApp.follow(main);
		System.out.println("details " + details);
		ShowApp.print(details, "details");
		webs(details.getWindow().getDecorView(), "");
		ViewPager pager = (ViewPager) details.findViewById(R.id.view_pager);
		System.out.println("pager " + pager.getCurrentItem() + "/" + pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		ShowApp.idle(1000);
		webs(details.getWindow().getDecorView(), "");
		System.out.println("requests " + server.requests());
	}
}
