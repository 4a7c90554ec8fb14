/*
 * Stand-in for the Baidu map SDK's map controller (the Baidu SDKs are served by no registry). The
 * plain map moves at once instead of animating.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		mapView.setZoomLevel(zoom);
	}

	/** Whether taps reach the overlays. */
	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	public void animateTo(GeoPoint point) {
		animateTo(point, null);
	}

	/** Centres the map on point, then sends done (when given). */
	public void animateTo(GeoPoint point, Message done) {
		mapView.setCenter(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6);
		if (done != null)
			done.sendToTarget();
	}

	/** Takes the largest zoom at which a span of that many microdegrees fits the view. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		if (latSpanE6 <= 0 && lonSpanE6 <= 0)
			return;
		double w = mapView.getWidth() > 0 ? mapView.getWidth() : 480;
		double h = mapView.getHeight() > 0 ? mapView.getHeight() : 640;
		double pixelsPerDegree = Math.min(w / Math.max(lonSpanE6 / 1E6, 1E-6), h / Math.max(latSpanE6 / 1E6, 1E-6));
		mapView.setZoomLevel((float) Math.floor(Math.log(pixelsPerDegree * 360 / 256) / Math.log(2)));
	}
}
