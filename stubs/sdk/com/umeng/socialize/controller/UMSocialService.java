/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.UMSocialService (the Umeng social SDK is
 * served by no registry; no Umeng server or platform sign-in is rebuilt): holds the share config and
 * the registered share listeners. The app opens no Umeng share panel, so the listeners are not called.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;

public class UMSocialService {

	private SocializeConfig config = new SocializeConfig();

	private final ArrayList<SnsPostListener> listeners = new ArrayList<SnsPostListener>();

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
}
