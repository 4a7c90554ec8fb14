/*
 * Stand-in for the Baidu map SDK's overlay base type (the Baidu SDKs are served by no registry).
 * Each overlay of the stand-in draws itself onto the plain MapView and may take a tap.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

	abstract void draw(Canvas canvas, MapView mapView);

	/** A tap at view pixel x,y (geographic point p); true when this overlay took it. */
	boolean tap(MapView mapView, GeoPoint p, float x, float y) {
		return false;
	}
}
