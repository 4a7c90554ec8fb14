/*
 * Stand-in for Umeng social's com.umeng.socialize.common.SocializeConstants (the Umeng social SDK is
 * served by no registry). The app key is only held: there is no Umeng server to present it to.
 */
package com.umeng.socialize.common;

public class SocializeConstants {

	public static String APPKEY;
}
