/*
 * Stand-in for the dorvabex ad SDK's show report (the ad SDK is served by no registry): tells the
 * ad server of an impression (the ad was shown) of ad aid on this device. The reply is not used.
 */
package com.dorvabex.Thread;

import android.content.Context;
import android.os.Handler;

import com.dorvabex.Glob;

public class AdvertisementShowThread extends AdRequestThread {
	private final String aid;
	private final String deviceId;

	public AdvertisementShowThread(Context context, Handler handler, String aid, String deviceId) {
		super(context, handler);
		this.aid = aid;
		this.deviceId = deviceId;
	}

	@Override
	public void run() {
		get(Glob.SHOW_ADVERTISEMENT_URL, "aid", aid, "deviceid", deviceId);
	}
}
