/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (the JPush push SDK is served by no
 * registry). init records in the log that push was initialised (tag "JPush", with debug mode on); it
 * holds the broadcast action and extra names that the app's receiver reads. No push server is
 * contacted: pushes reach the app only as broadcasts sent on this device with the action and extras
 * below (the manifest's receiver declares the cn.jpush.android.intent.* actions).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	/** The push's custom fields, a JSON object as text. */
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	/** The push's notification text. */
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

	private static final String TAG = "JPush";

	private static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		if (debugMode) {
			Log.d(TAG, "init: " + context.getPackageName());
		}
	}
}
