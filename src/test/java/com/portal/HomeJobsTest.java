package com.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portal.activity.MainActivity;
import com.portal.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeJobsTest {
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

	static void drag(View v, float x, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, toY, 0));
	}

	@Test
	public void explore() throws Exception {
		Activity main = start();
		View root = main.getWindow().getDecorView();
		System.out.println("requests " + server.requests());
		text(root, "行业动态").performClick();
		ShowApp.idle(1000);
		ViewPager pager = (ViewPager) main.findViewById(R.id.homePager);
		System.out.println("pager item " + pager.getCurrentItem());
		ShowApp.print(main, "tab1");
		pager.setCurrentItem(2);
		ShowApp.idle(1000);
		ShowApp.print(main, "tab2");
		main.findViewById(R.id.menuButton).performClick();
		ShowApp.idle(1000);
		ShowApp.print(main, "drawer");
		android.support.v4.widget.DrawerLayout dl = (android.support.v4.widget.DrawerLayout) main.findViewById(R.id.drawer_layout);
		System.out.println("open1 " + dl.isDrawerOpen(main.findViewById(R.id.menu_layout)) + dl.isDrawerVisible(main.findViewById(R.id.menu_layout)));
		main.findViewById(R.id.menuButton).performClick();
		ShowApp.idle(1000);
		System.out.println("open2 " + dl.isDrawerOpen(main.findViewById(R.id.menu_layout)) + dl.isDrawerVisible(main.findViewById(R.id.menu_layout)));
		main.findViewById(R.id.favoriteButton).performClick();
		Intent fav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		System.out.println("fav " + fav);
		main.findViewById(R.id.ll_btn_second).performClick();
		ShowApp.idle(3000);
		ShowApp.print(main, "grid");
		System.out.println("requests " + server.requests());
		main.findViewById(R.id.ll_btn_fourth).performClick();
		ShowApp.idle(3000);
		ShowApp.print(main, "info");
		System.out.println("requests " + server.requests());
	}
}
