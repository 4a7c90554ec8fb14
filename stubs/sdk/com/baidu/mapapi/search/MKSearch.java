/*
 * Stand-in for the Baidu map SDK's search service (the Baidu SDKs are served by no registry; its
 * routing and geocoding server can't be had). Each call answers asynchronously on the main thread:
 * a route search gives one plan whose route runs from the start point to the end point (error 100
 * when a node has no point), a reverse
 * geocode gives the nearest city of a small table (error 100 when none lies within one degree).
 * Without a network a call returns -1, answers nothing and the manager's general listener hears 2.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Arrays;
import java.util.List;

public class MKSearch {
	private static final String[] CITIES = { "北京市", "上海市", "广州市", "深圳市", "重庆市", "成都市", "杭州市", "武汉市" };
	private static final double[][] CENTRES = { { 39.9042, 116.4074 }, { 31.2304, 121.4737 }, { 23.1291, 113.2644 },
			{ 22.5431, 114.0579 }, { 29.5630, 106.5516 }, { 30.5728, 104.0668 }, { 30.2741, 120.1551 }, { 30.5928, 114.3055 } };

	private final Handler handler = new Handler(Looper.getMainLooper());
	private BMapManager manager;
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.manager = manager;
		this.listener = listener;
		return true;
	}

	private static List<GeoPoint> path(MKPlanNode start, MKPlanNode end) {
		return Arrays.asList(start.pt, end.pt);
	}

	private static boolean routable(MKPlanNode start, MKPlanNode end) {
		return start != null && end != null && start.pt != null && end.pt != null;
	}

	public int transitSearch(String city, final MKPlanNode start, final MKPlanNode end) {
		if (!manager.checkNetwork())
			return -1;
		final MKTransitRouteResult result = routable(start, end) ? new MKTransitRouteResult(start, new MKTransitRoutePlan(path(start, end))) : null;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result, result == null ? 100 : 0);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		if (!manager.checkNetwork())
			return -1;
		final MKDrivingRouteResult result = routable(start, end) ? new MKDrivingRouteResult(start, new MKRoutePlan(new MKRoute(path(start, end)))) : null;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, result == null ? 100 : 0);
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		if (!manager.checkNetwork())
			return -1;
		final MKWalkingRouteResult result = routable(start, end) ? new MKWalkingRouteResult(start, new MKRoutePlan(new MKRoute(path(start, end)))) : null;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result, result == null ? 100 : 0);
			}
		});
		return 0;
	}

	public int reverseGeocode(GeoPoint point) {
		if (!manager.checkNetwork())
			return -1;
		double lat = point.getLatitudeE6() / 1E6, lon = point.getLongitudeE6() / 1E6, best = 1;
		String city = null;
		for (int i = 0; i < CITIES.length; i++) {
			double d = Math.hypot(CENTRES[i][0] - lat, CENTRES[i][1] - lon);
			if (d < best) {
				best = d;
				city = CITIES[i];
			}
		}
		final MKAddrInfo info = city == null ? null : new MKAddrInfo();
		if (info != null) {
			info.addressComponents = new MKGeocoderAddressComponent();
			info.addressComponents.city = city;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetAddrResult(info, info == null ? 100 : 0);
			}
		});
		return 0;
	}
}
