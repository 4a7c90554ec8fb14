/*
 * Stand-in for the Baidu map SDK's marker item (the Baidu SDKs are served by no registry). The
 * stand-in draws the marker only, so title and snippet are not kept.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private final GeoPoint point;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
