package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portal.activity.MainActivity;
import com.portal.activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The app's start: splash, then the main screen with the served news in the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void welcomeMovesOnToTheMainScreenWhoseHomeTabShowsTheServedNews() throws Exception {
		BackendServer.start();
		TestSupport.resetDatabase();
		// A returning user: the guide pages were seen on an earlier start.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("app_first_enter_flag_key1", false).commit();

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShowApp.idle(2000);
		Activity main = ShowApp.follow(welcome);

		assertEquals(MainActivity.class, main.getClass());
		assertTrue(texts(main.getWindow().getDecorView()).contains("公司召开2014年度工作会议"));
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
