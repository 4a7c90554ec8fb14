/*
 * Stand-in for the Baidu map SDK's MapView (the Baidu SDKs are served by no registry; a map
 * renderer isn't rebuilt). A plain view, inflatable from XML: a flat background on which the
 * overlays draw their markers and route lines in a simple equirectangular projection (256 pixels
 * span 360 degrees at zoom 0, doubling each level). It pans by dragging, zooms with the built-in
 * +/- controls and by double tap when enabled, and passes single taps to the popups and overlays.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private static final int CONTROL = 64;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	final List<PopupOverlay> popups = new ArrayList<PopupOverlay>();
	private final MapController controller = new MapController(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private double centerLat = 39.915, centerLon = 116.404;
	private float zoom = 12;
	boolean clickEnabled = true;
	private boolean zoomControls, doubleClickZooming, paused, dragging;
	private float downX, downY;
	private static final long NO_TAP = Long.MIN_VALUE / 2;
	private long lastTapTime = NO_TAP;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean enabled) {
		zoomControls = enabled;
		invalidate();
	}

	public void setDoubleClickZooming(boolean enabled) {
		doubleClickZooming = enabled;
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * In this stub, pausing only makes onDraw paint nothing, so the view stays blank until
	 * onResume repaints it; the SDK's MapView uses onPause and onResume to pause and resume its
	 * map rendering engine.
	 */
	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		invalidate();
	}

	void setZoomLevel(float level) {
		zoom = Math.max(3, Math.min(19, level));
		invalidate();
	}

	void setCenter(double latitude, double longitude) {
		centerLat = latitude;
		centerLon = longitude;
		invalidate();
	}

	float pixelsPerDegree() {
		return (float) (256 * Math.pow(2, zoom) / 360);
	}

	PointF toPixels(GeoPoint p) {
		float scale = pixelsPerDegree();
		return new PointF(getWidth() / 2f + (float) ((p.getLongitudeE6() / 1E6 - centerLon) * scale),
				getHeight() / 2f - (float) ((p.getLatitudeE6() / 1E6 - centerLat) * scale));
	}

	private GeoPoint fromPixels(float x, float y) {
		float scale = pixelsPerDegree();
		return new GeoPoint((int) ((centerLat - (y - getHeight() / 2f) / scale) * 1E6),
				(int) ((centerLon + (x - getWidth() / 2f) / scale) * 1E6));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (paused)
			return;
		canvas.drawColor(0xFFEFEBE3);
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			overlay.draw(canvas, this);
		for (PopupOverlay popup : popups) {
			if (popup.isShowing())
				popup.draw(canvas);
		}
		if (zoomControls) {
			int right = getWidth() - 16, bottom = getHeight() - 16;
			paint.setColor(0xFFFFFFFF);
			canvas.drawRect(right - CONTROL, bottom - 2 * CONTROL, right, bottom, paint);
			paint.setColor(0xFF333333);
			paint.setStrokeWidth(4);
			float cx = right - CONTROL / 2f, cy = bottom - 1.5f * CONTROL;
			canvas.drawLine(cx - 16, cy, cx + 16, cy, paint);
			canvas.drawLine(cx, cy - 16, cx, cy + 16, paint);
			canvas.drawLine(cx - 16, cy + CONTROL, cx + 16, cy + CONTROL, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getX() - downX, dy = event.getY() - downY;
			if (dragging || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				dragging = true;
				setCenter(centerLat + dy / pixelsPerDegree(), centerLon - dx / pixelsPerDegree());
				downX = event.getX();
				downY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging)
				tap(event.getX(), event.getY(), event.getEventTime());
			return true;
		default:
			return true;
		}
	}

	private void tap(float x, float y, long time) {
		int right = getWidth() - 16, bottom = getHeight() - 16;
		if (zoomControls && x >= right - CONTROL && x <= right && y >= bottom - 2 * CONTROL && y <= bottom) {
			setZoomLevel(zoom + (y < bottom - CONTROL ? 1 : -1));
			return;
		}
		if (doubleClickZooming && time - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
			lastTapTime = NO_TAP;
			GeoPoint p = fromPixels(x, y);
			setCenter(p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6);
			setZoomLevel(zoom + 1);
			return;
		}
		lastTapTime = time;
		if (!clickEnabled)
			return;
		for (PopupOverlay popup : popups) {
			if (popup.isShowing() && popup.tap(x, y))
				return;
		}
		GeoPoint p = fromPixels(x, y);
		List<Overlay> current = new ArrayList<Overlay>(overlays);
		for (int i = current.size() - 1; i >= 0; i--) {
			if (current.get(i).tap(this, p, x, y))
				return;
		}
	}
}
