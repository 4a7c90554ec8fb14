/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is served by no registry): it
 * sets up the share platforms. No platform's server is contacted; a platform's share hands the
 * content to the device's own share chooser (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/** The platforms, by name and sort id: the ids this app's per-platform share texts are written for. */
	private static final String[] NAMES = { "SinaWeibo", "TencentWeibo", "QZone", "Wechat", "WechatMoments", "ShortMessage" };
	private static final int[] SORT_IDS = { 1, 2, 3, 4, 5, 13 };

	private static Platform[] platforms;
	/** The application the platforms were made for (a test run starts a new one per test). */
	private static Context application;

	/**
	 * ShareSDK reads its platforms and keys from its configuration; this stub always builds the
	 * same six fixed platforms.
	 */
	public static synchronized void initSDK(Context context) {
		if (platforms == null || application != context.getApplicationContext()) {
			application = context.getApplicationContext();
			platforms = new Platform[NAMES.length];
			for (int i = 0; i < NAMES.length; i++) {
				platforms[i] = new Platform(context.getApplicationContext(), NAMES[i], SORT_IDS[i]);
			}
		}
	}

	/** The platforms in sort-id order, or null before initSDK. */
	public static synchronized Platform[] getPlatformList() {
		return platforms;
	}
}
