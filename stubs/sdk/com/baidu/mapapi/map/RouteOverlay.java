/*
 * Stand-in for the Baidu map SDK's driving/walking route overlay (the Baidu SDKs are served by no
 * registry): a green line through the route's points.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends PathOverlay {

	public RouteOverlay(Activity activity, MapView mapView) {
		super(mapView, 0xFF2E7D32);
	}

	public void setData(MKRoute route) {
		setPoints(route.getPoints());
	}
}
