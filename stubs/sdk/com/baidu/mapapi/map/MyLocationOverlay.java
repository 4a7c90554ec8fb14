/*
 * Stand-in for the Baidu map SDK's my-location overlay (the Baidu SDKs are served by no registry):
 * a blue dot inside its accuracy circle, with a line towards the direction once the compass is on.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private final LocationData data = new LocationData();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData locationData) {
		data.latitude = locationData.latitude;
		data.longitude = locationData.longitude;
		data.accuracy = locationData.accuracy;
		data.direction = locationData.direction;
		mapView.invalidate();
	}

	public void enableCompass() {
		compass = true;
		mapView.invalidate();
	}

	@Override
	void draw(Canvas canvas, MapView map) {
		PointF at = map.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x332196F3);
		canvas.drawCircle(at.x, at.y, Math.max(8, data.accuracy / 111000f * map.pixelsPerDegree()), paint);
		paint.setColor(0xFF1565C0);
		canvas.drawCircle(at.x, at.y, 8, paint);
		if (compass) {
			paint.setStrokeWidth(4);
			double angle = Math.toRadians(data.direction);
			canvas.drawLine(at.x, at.y, at.x + (float) (24 * Math.sin(angle)), at.y - (float) (24 * Math.cos(angle)), paint);
		}
	}
}
