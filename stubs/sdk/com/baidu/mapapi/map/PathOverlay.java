/*
 * Part of the Baidu map SDK stand-in (the Baidu SDKs are served by no registry): the line that
 * RouteOverlay and TransitOverlay draw through their route's points, with a dot at each end.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

abstract class PathOverlay extends Overlay {
	private final MapView mapView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<GeoPoint> points = new ArrayList<GeoPoint>();

	PathOverlay(MapView mapView, int color) {
		this.mapView = mapView;
		paint.setColor(color);
		paint.setStrokeWidth(6);
	}

	void setPoints(List<GeoPoint> points) {
		this.points = new ArrayList<GeoPoint>(points);
		mapView.invalidate();
	}

	public int getLatSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLatitudeE6());
			max = Math.max(max, p.getLatitudeE6());
		}
		return points.isEmpty() ? 0 : max - min;
	}

	public int getLonSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLongitudeE6());
			max = Math.max(max, p.getLongitudeE6());
		}
		return points.isEmpty() ? 0 : max - min;
	}

	@Override
	void draw(Canvas canvas, MapView map) {
		PointF last = null;
		for (GeoPoint p : points) {
			PointF at = map.toPixels(p);
			if (last != null)
				canvas.drawLine(last.x, last.y, at.x, at.y, paint);
			else
				canvas.drawCircle(at.x, at.y, 10, paint);
			last = at;
		}
		if (last != null)
			canvas.drawCircle(last.x, last.y, 10, paint);
	}
}
