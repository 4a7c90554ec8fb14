/*
 * Stand-in for the Baidu map SDK's transit route overlay (the Baidu SDKs are served by no
 * registry): a blue line through the plan's points.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends PathOverlay {

	public TransitOverlay(Activity activity, MapView mapView) {
		super(mapView, 0xFF1565C0);
	}

	public void setData(MKTransitRoutePlan plan) {
		setPoints(plan.getPoints());
	}
}
