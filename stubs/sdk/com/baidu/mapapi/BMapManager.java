/*
 * Stand-in for the Baidu map SDK's engine manager (the Baidu SDKs are served by no registry). It
 * checks no key; init keeps the listener, to which the searches report a missing network (code 2).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * The key is ignored and onGetPermissionState is never called; Baidu's manager reports its key
	 * check there.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	/** True when a network is up; otherwise tells the general listener (code 2) and gives false. */
	public boolean checkNetwork() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null && info.isAvailable())
			return true;
		if (listener != null)
			listener.onGetNetworkState(2);
		return false;
	}
}
