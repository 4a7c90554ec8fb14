/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.UMSocialService (the Umeng social SDK is
 * served by no registry; no Umeng server or platform sign-in is rebuilt). openShare shows a plain list
 * of the configured platforms; picking one counts as a share that went through: every registered
 * listener gets onStart and then onComplete(platform, 200, entity). Cancelling shares nothing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;

public class UMSocialService {

	private final SocializeEntity entity;

	private SocializeConfig config = new SocializeConfig();

	private final ArrayList<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public void setGlobalConfig(SocializeConfig config) {
		this.config = config;
	}

	public void registerListener(SnsPostListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unregisterListener(SnsPostListener listener) {
		listeners.remove(listener);
	}

	/** forceLogin: the stand-in has no platform sign-in, so it changes nothing. */
	public void openShare(Activity activity, boolean forceLogin) {
		final SHARE_MEDIA[] platforms = config.getPlatforms();
		String[] labels = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			labels[i] = platforms[i].toString();
		}
		new AlertDialog.Builder(activity).setTitle("分享到")
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						for (SnsPostListener listener : new ArrayList<SnsPostListener>(listeners)) {
							listener.onStart();
							listener.onComplete(platforms[which], 200, entity);
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
