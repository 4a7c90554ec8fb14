/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SocializeConfig (the Umeng social SDK is served
 * by no registry): the platforms the share menu offers.
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

	private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();

	public void setPlatforms(SHARE_MEDIA... platforms) {
		this.platforms = platforms;
	}
}
