/*
 * Stand-in for the Baidu map SDK's popup (the Baidu SDKs are served by no registry): the bitmaps
 * side by side, centred above the point by yOffset pixels, drawn by the map over its overlays.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {
	private final MapView mapView;
	private final PopupClickListener listener;
	private Bitmap[] bitmaps;
	private GeoPoint point;
	private int yOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
		mapView.popups.add(this);
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		this.bitmaps = bitmaps;
		this.point = point;
		this.yOffset = yOffset;
		mapView.invalidate();
	}

	public void hidePop() {
		bitmaps = null;
		mapView.invalidate();
	}

	boolean isShowing() {
		return bitmaps != null;
	}

	/** Left edge of each bitmap, then the right edge of the last; the row's bottom is at bottom(). */
	private float[] edges() {
		float width = 0;
		for (Bitmap b : bitmaps)
			width += b == null ? 0 : b.getWidth();
		float[] x = new float[bitmaps.length + 1];
		x[0] = mapView.toPixels(point).x - width / 2;
		for (int i = 0; i < bitmaps.length; i++)
			x[i + 1] = x[i] + (bitmaps[i] == null ? 0 : bitmaps[i].getWidth());
		return x;
	}

	private float bottom() {
		return mapView.toPixels(point).y - yOffset;
	}

	void draw(Canvas canvas) {
		float[] x = edges();
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null && !bitmaps[i].isRecycled())
				canvas.drawBitmap(bitmaps[i], x[i], bottom() - bitmaps[i].getHeight(), null);
		}
	}

	/** True when the tap fell on a bitmap (the listener, if any, is told which). */
	boolean tap(float tx, float ty) {
		float[] x = edges();
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null && tx >= x[i] && tx < x[i + 1] && ty <= bottom() && ty >= bottom() - bitmaps[i].getHeight()) {
				if (listener != null)
					listener.onClickedPopup(i);
				return true;
			}
		}
		return false;
	}
}
