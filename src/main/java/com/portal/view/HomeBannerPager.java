/*
 * A ViewPager for a banner that takes horizontal drags away from its parents and reports taps.
 * onInterceptTouchEvent claims the gesture once the summed horizontal movement exceeds the summed
 * vertical movement. onTouchEvent keeps parents from intercepting during the gesture and turns an
 * UP at the exact DOWN position into a call on clickListener.
 */
package com.portal.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.BannerClickListener;
import unnamed.DebugLog;

public class HomeBannerPager extends ViewPager {
	private PullToRefreshListViewReplace refreshListView;
	private float totalDeltaX, totalDeltaY, lastX, lastY;
	private boolean scrolling = false;
	BannerClickListener clickListener;

	PointF downPoint = new PointF();
	PointF currentPoint = new PointF();

	public HomeBannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing when no clickListener is set.
	 */
	public void notifyClick() {
		if (clickListener == null) {
			return;
		}
		clickListener.onClick();
	}

	public void setRefreshListView(PullToRefreshListViewReplace listView) {
		this.refreshListView = listView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			totalDeltaX = 0;
			totalDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float y = ev.getY();
			float x = ev.getX();
			float deltaY = Math.abs(y - lastY);
			float deltaX = Math.abs(x - lastX);
			totalDeltaX += deltaX;
			totalDeltaY += deltaY;
			lastX = x;
			lastY = y;

			// 横向滑动为主时拦截事件
			if (totalDeltaX > totalDeltaY) {
				return true;
			}
		}
		}

		// super still receives events that are not intercepted, so ViewPager's own drag tracking
		// stays current, but its answer is ignored.
		super.onInterceptTouchEvent(ev);

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		DebugLog.log("HomeBannerPager onTouchEvent");
		boolean result = true;
		currentPoint.x = ev.getX();
		currentPoint.y = ev.getY();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = ev.getX();
			downPoint.y = ev.getY();
			// On both DOWN and MOVE the parent is told not to intercept, so a vertical parent
			// can't take the gesture mid-swipe.
			this.getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			this.getParent().requestDisallowInterceptTouchEvent(true);
			result = super.onTouchEvent(ev);
		} else {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				// 按下与抬起位置相同视为点击
				if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
					notifyClick();
				} else {
					result = super.onTouchEvent(ev);
				}
			} else {
				result = super.onTouchEvent(ev);
			}
		}
		return result;
	}

}
