/*
 * Stand-in for the Baidu map SDK's transit plan (the Baidu SDKs are served by no registry): the points it runs through.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class MKTransitRoutePlan {
	private final List<GeoPoint> points;

	MKTransitRoutePlan(List<GeoPoint> points) {
		this.points = points;
	}

	public List<GeoPoint> getPoints() {
		return points;
	}
}
