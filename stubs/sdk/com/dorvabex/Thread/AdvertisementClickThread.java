/*
 * Stand-in for the dorvabex ad SDK's click report (the ad SDK is served by no registry): tells the
 * ad server of a click of ad aid on this device. The reply is not used.
 */
package com.dorvabex.Thread;

import android.content.Context;
import android.os.Handler;

import com.dorvabex.Glob;

public class AdvertisementClickThread extends AdRequestThread {
	private final String aid;
	private final String deviceId;

	public AdvertisementClickThread(Context context, Handler handler, String aid, String deviceId) {
		super(context, handler);
		this.aid = aid;
		this.deviceId = deviceId;
	}

	@Override
	public void run() {
		get(Glob.CLICKE_ADVERTISEMENT_URL, "aid", aid, "deviceid", deviceId);
	}
}
