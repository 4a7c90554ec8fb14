/*
 * Part of the dorvabex ad SDK stand-in (the ad SDK is served by no registry): the HTTP GET that
 * its threads send to the ad server, with the app id added to every request.
 */
package com.dorvabex.Thread;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dorvabex.Glob;
import com.dorvabex.util.ParseUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

abstract class AdRequestThread extends Thread {
	final Context context;
	final Handler handler;

	AdRequestThread(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** GETs url?appid=..&key=value.. (null values left out); the body of a 200 reply, else null. */
	String get(String url, Object... keysAndValues) {
		try {
			StringBuilder query = new StringBuilder("appid=").append(URLEncoder.encode(String.valueOf(Glob.APP_ID), "UTF-8"));
			for (int i = 0; i < keysAndValues.length; i += 2) {
				if (keysAndValues[i + 1] != null)
					query.append('&').append(keysAndValues[i]).append('=')
							.append(URLEncoder.encode(keysAndValues[i + 1].toString(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
			connection.setConnectTimeout(6000);
			connection.setReadTimeout(6000);
			try {
				return connection.getResponseCode() == 200 ? ParseUtils.read(connection.getInputStream()) : null;
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e("Advertisement", "request failed: " + url, e);
			return null;
		}
	}
}
