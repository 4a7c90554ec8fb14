/*
 * Checks a returning user's start: after the splash the main screen opens, and its home tab shows
 * a headline served by the backend.
 */
package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.portal.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** The app's start: splash, then the main screen with the served news in the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void welcomeMovesOnToTheMainScreenWhoseHomeTabShowsTheServedNews() throws Exception {
		BackendServer.start();
		// Drops the database singleton left by an earlier test, which still refers to that test's
		// application.
		TestSupport.resetDatabase();

		Activity main = TestSupport.startAsReturningUser();

		assertEquals(MainActivity.class, main.getClass());
		assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("公司召开2014年度工作会议"));
	}
}
