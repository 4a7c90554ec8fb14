/*
 * Stand-in for Umeng's internal logger com.umeng.socom.Log (the Umeng social SDK is served by no
 * registry). It writes to Android's log.
 */
package com.umeng.socom;

public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
