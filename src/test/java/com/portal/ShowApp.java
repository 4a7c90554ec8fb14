/*
 * Runs the app from a plain main method inside Robolectric and records what each screen shows. The
 * single test starts the backend server, builds the launcher activity, then alternates idle, which
 * advances time, with follow, which moves to the activity just started, printing each screen with
 * print. The other tests use idle and follow too, so they share this timing. idle mixes short real
 * sleeps with looper time, which lets background network threads finish before the results they
 * post are run.
 */
package com.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portal.activity.UserGuidePageActivity;
import com.portal.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendServer;

/**
 * Starts the app: the backend stand-in on this machine, then the manifest's launcher activity in
 * Robolectric (which plays the device). Prints each screen the app lands on and saves it as a PNG
 * in target/screens. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShowApp {

	public static void main(String[] args) {
		// JUnitCore runs the class under RobolectricTestRunner, which sets up the Android sandbox;
		// the activities could not be built from main without it.
		Result result = JUnitCore.runClasses(ShowApp.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		// The exit code is 0 only when the test passed, so a script can check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		BackendServer.start();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		print(welcome, "welcome");
		// Gives the splash time to start its next screen, which follow then picks up.
		idle(2000);
		Activity next = follow(welcome);
		print(next, "start");
		if (next instanceof UserGuidePageActivity) {
			// A first start shows the guide pages: the user pages to the last one and taps it (only the
			// last page listens).
			ViewPager pager = (ViewPager) next.findViewById(R.id.guide_view_pager);
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			idle(500);
			// Which attached child holds the last page is not known from its index, so every
			// attached page is clicked.
			for (int i = 0; i < pager.getChildCount(); i++) {
				pager.getChildAt(i).performClick();
			}
			next = follow(next);
			idle(2000); // the ad banner asks its server 3 s after the main screen starts
			print(next, "main");
		}
	}

	/** Starts the activity that the given one asked for, as the system would, and lets it load. */
	static Activity follow(Activity from) {
		// Takes the intent off the shadow's queue, so each started activity is followed only once;
		// with none queued, the current activity is returned unchanged.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return from;
		}
		Activity next = Robolectric.buildActivity(intent.getComponent() == null ? null : ShowApp.<Activity>classOf(intent), intent).setup().get();
		// Runs the services it started (such as the ad banner's MyService), as the device would.
		for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			// Drains the queue of started services, creating each and delivering one start command
			// with flags 0 and start id 1.
			Robolectric.buildService(ShowApp.<Service>classOf(service), service).create().startCommand(0, 1);
		}
		idle(3000);
		return next;
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> classOf(Intent intent) {
		try {
			// A class that cannot be found becomes an IllegalStateException, which fails the test.
			return (Class<T>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the main looper run for the given time, waiting for the network threads on the way. */
	static void idle(long millis) {
		// Each step sleeps 20 ms of real time, then runs 100 ms of looper time, so idle(2000)
		// takes 20 steps and about 400 ms of real time. A time that is not a multiple of 100 is
		// rounded up: 250 gives 3 steps. An interrupt ends the wait early.
		for (long done = 0; done < millis; done += 100) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/**
	 * Prints the view tree under the decor view, then draws it into target/screens/<name>.png,
	 * overwriting any earlier file of that name.
	 */
	static void print(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getName());
		dump(root, "");
		// At least 1x1, because a bitmap cannot be created with a zero side when the view has not
		// been laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getPath());
	}

	private static void dump(View view, String indent) {
		Rect bounds = new Rect();
		int[] location = new int[2];
		view.getLocationInWindow(location);
		bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
		String id = "";
		if (view.getId() != View.NO_ID) {
			try {
				// Ids without a resource entry, such as generated ones, make the lookup throw and
				// are printed as numbers instead.
				id = " #" + view.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				id = " #" + view.getId();
			}
		}
		String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + bounds.toShortString() + visibility + text);
		// Children of a GONE group are not listed, but an INVISIBLE group's children still are.
		if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
