/*
 * Stand-in for the Baidu map SDK's marker overlay (the Baidu SDKs are served by no registry). It
 * draws the marker drawable with its bottom centre on each item populate() collected; a tap on a
 * marker goes to onTap(index), any tap that no marker took to onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker) {
		this.marker = marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected void populate() {
		items.clear();
		for (int i = 0; i < size(); i++)
			items.add(createItem(i));
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}

	private Rect bounds(MapView mapView, Item item) {
		PointF at = mapView.toPixels(item.getPoint());
		int w = marker.getIntrinsicWidth() > 0 ? marker.getIntrinsicWidth() : 32;
		int h = marker.getIntrinsicHeight() > 0 ? marker.getIntrinsicHeight() : 32;
		return new Rect((int) at.x - w / 2, (int) at.y - h, (int) at.x + w / 2, (int) at.y);
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		for (Item item : items) {
			marker.setBounds(bounds(mapView, item));
			marker.draw(canvas);
		}
	}

	@Override
	boolean tap(MapView mapView, GeoPoint p, float x, float y) {
		for (int i = items.size() - 1; i >= 0; i--) {
			if (bounds(mapView, items.get(i)).contains((int) x, (int) y) && onTap(i))
				return true;
		}
		return onTap(p, mapView);
	}
}
