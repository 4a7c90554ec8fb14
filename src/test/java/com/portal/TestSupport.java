/*
 * Helpers the tests share: they reset the app's database state, start the app past the guide
 * pages, read the texts on screen and build News objects. startAsReturningUser takes its timing
 * from ShowApp's idle and follow.
 */
package com.portal;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portal.activity.WelcomeActivity;
import com.portal.bean.News;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PortalDatabase;

/** Helpers shared by the tests. */
final class TestSupport {
	private TestSupport() {
	}

	/** Each Robolectric test has a new application and database folder: drop the old helper. */
	static void resetDatabase() throws Exception {
		// Setting the static field to null makes the next access build a new helper for the
		// current application.
		Field instance = PortalDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** A returning user: the guide pages were seen on an earlier start. */
	static void returningUser() {
		// commit writes synchronously, so the flag is stored before the splash reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("app_first_enter_flag_key1", false).commit();
	}

	/** A returning user's start: the splash, then the main screen it opens. */
	static Activity startAsReturningUser() {
		returningUser();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		ShowApp.idle(2000);
		return ShowApp.follow(welcome);
	}

	/** The texts shown under the view, in layout order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// isShown is false when the view or any ancestor is hidden, so texts under hidden groups
		// are skipped even though the recursion still visits them.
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

	static News news(long id, String name) {
		News news = new News();
		news.setId(id);
		news.setName(name);
		// The summary is the name followed by a fixed suffix, so tests can derive it from the
		// name.
		news.setSummary(name + "摘要");
		return news;
	}
}
