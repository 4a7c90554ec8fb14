/*
 * Stand-in for the Baidu location SDK's client (the Baidu SDKs are served by no registry; the
 * device's position is a device). It reports the position set for the run: LocationClient.setPosition
 * or, when that was not called, the system property "baidu.location" = "latitude,longitude[,radius]".
 * With neither it reports 0,0 (no fix). Fixes arrive on the main thread: one at start and at each
 * requestLocation, then one every scan span while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static double[] position;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
				listener.onReceiveLocation(location);
		}
	};

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			report.run();
			if (started && option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	/**
	 * The context is ignored here, whereas Baidu's client uses it to bind its location service.
	 */
	public LocationClient(Context context) {
	}

	/** Sets the position every client reports from now on (degrees, accuracy radius in metres). */
	public static synchronized void setPosition(double latitude, double longitude, float radius) {
		position = new double[] { latitude, longitude, radius };
	}

	private static synchronized BDLocation currentLocation() {
		double[] p = position;
		String property = System.getProperty("baidu.location");
		if (p == null && property != null) {
			String[] parts = property.split(",");
			p = new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
					parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 30 };
		}
		return p == null ? new BDLocation(0, 0, 0, 0) : new BDLocation(p[0], p[1], (float) p[2], 0);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(scan);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(report);
	}

	public void requestLocation() {
		if (started)
			handler.post(report);
	}
}
