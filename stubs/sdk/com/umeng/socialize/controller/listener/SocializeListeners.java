/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.listener.SocializeListeners (the Umeng
 * social SDK is served by no registry): the share listener the app registers.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	public interface SnsPostListener {

		void onStart();

		/** eCode 200 means the share went through. */
		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}
}
