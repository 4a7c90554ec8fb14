/*
 * Stand-in for the dorvabex ad SDK's shared settings (the ad SDK is served by no registry, and
 * its ad server is replaced by the one in stubs/server). ADVERTISEMENT_URL points at the ad server
 * stand-in on this machine; MyService fills DEVICE_ID, APP_ID and the four endpoint URLs from it.
 */
package com.dorvabex;

import android.os.Build;

public class Glob {
	public static String ADVERTISEMENT_URL = "http://localhost:18080/qyadms";
	public static String REQUEST_ADVERTISEMENT_URL;
	public static String SHOW_ADVERTISEMENT_URL;
	public static String CLICKE_ADVERTISEMENT_URL;
	public static String ADVERTISEMENT_STATE;
	public static String DEVICE_ID;
	public static String APP_ID;
	public static String SYSTEM_NAME = "android";
	public static String SYSTEM_VERSION = Build.VERSION.RELEASE;
	public static String MANUFACTURER = Build.MANUFACTURER;
	public static String PRODUCT_MODEL = Build.MODEL;
}
