/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA (the Umeng social SDK is served by
 * no registry): the share platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA("新浪微博"), TENCENT("腾讯微博"), QZONE("QQ空间"), RENREN("人人网"), DOUBAN("豆瓣");

	private final String label;

	SHARE_MEDIA(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
