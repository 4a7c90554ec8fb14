/*
 * Stand-in for the dorvabex ad SDK's app-status check (the ad SDK is served by no registry): asks
 * the ad server whether this app may show ads and, when it may ({"status":1}), sends 10007, which
 * starts the first page request.
 */
package com.dorvabex.Thread;

import android.content.Context;
import android.os.Handler;

import com.dorvabex.Glob;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementStateThread extends AdRequestThread {

	public AdvertisementStateThread(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void run() {
		String reply = get(Glob.ADVERTISEMENT_STATE, "deviceid", Glob.DEVICE_ID);
		try {
			if (reply != null && new JSONObject(reply).optInt("status") == 1)
				handler.sendEmptyMessage(10007);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
