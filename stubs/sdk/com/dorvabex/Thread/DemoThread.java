/*
 * Stand-in for the dorvabex ad SDK's page request (the ad SDK is served by no registry): asks the ad
 * server for up to max ads from offset and sends the reply's JSON text as what 10001; nothing when
 * the request fails.
 */
package com.dorvabex.Thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorvabex.Glob;

public class DemoThread extends AdRequestThread {
	private final Object[] query;

	public DemoThread(Context context, Handler handler, int max, int offset, int imgtype, String deviceId,
			String systemName, String systemVersion, String manufacturer, String productModel, String keywords,
			String categories) {
		super(context, handler);
		query = new Object[] { "max", max, "offset", offset, "imgtype", imgtype, "deviceid", deviceId, "systemname",
				systemName, "systemversion", systemVersion, "manufacturer", manufacturer, "productmodel", productModel,
				"keywords", keywords, "categories", categories };
	}

	@Override
	public void run() {
		String reply = get(Glob.REQUEST_ADVERTISEMENT_URL, query);
		if (reply != null)
			handler.sendMessage(Message.obtain(handler, 10001, reply));
	}
}
