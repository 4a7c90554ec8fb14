package com.portal.view;

import java.util.LinkedList;
import java.util.Queue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.FlingRunnable;
import unnamed.ListDataObserver;
import unnamed.ListLayoutTask;

/**
 * A list that scrolls horizontally. currentX is the scroll position (0 = first item at the left
 * edge); each layout pass moves the children to the next position, drops the ones that left the
 * view (kept for reuse) and adds the ones that came in.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
	/** 4 while FlingRunnable drives the scroller, -1 otherwise. */
	public int touchMode = -1;
	public Scroller scroller;
	public int currentX;
	private int nextX;
	private int maxX = Integer.MAX_VALUE;
	private int leftViewIndex = -1;
	private int rightViewIndex = 0;
	private int displayOffset;
	private boolean dataChanged;
	private ListAdapter adapter;
	private final Queue<View> removedViews = new LinkedList<View>();
	private final ListDataObserver dataObserver = new ListDataObserver(this);
	private final FlingRunnable flingRunnable = new FlingRunnable(this, dataObserver);
	private final GestureDetector gestureDetector;

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				FlingRunnable.endFlingOf(flingRunnable);
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				synchronized (HorizontialListView.this) {
					nextX += (int) distanceX;
				}
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				flingRunnable.startFling((int) -velocityX);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						int position = leftViewIndex + 1 + i;
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		resetList(this);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// This list keeps no selection.
		return null;
	}

	@Override
	public void setSelection(int position) {
		// This list keeps no selection.
	}

	public static void setDataChanged(HorizontialListView view, boolean changed) {
		view.dataChanged = changed;
	}

	/** Back to the first item, with no children. */
	public static void resetList(HorizontialListView view) {
		view.leftViewIndex = -1;
		view.rightViewIndex = 0;
		view.displayOffset = 0;
		view.currentX = 0;
		view.nextX = 0;
		view.maxX = Integer.MAX_VALUE;
		view.removeAllViewsInLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev) || handled;
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			int oldX = currentX;
			resetList(this);
			nextX = oldX;
			dataChanged = false;
		}
		if (touchMode == 4) {
			nextX = scroller.getCurrX();
		}
		if (nextX <= 0 || nextX >= maxX) {
			nextX = nextX <= 0 ? 0 : maxX;
			FlingRunnable.endFlingOf(flingRunnable);
			scroller.forceFinished(true);
		}
		int dx = currentX - nextX;
		removeHiddenItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = nextX;
		if (currentX > maxX) {
			// The end of the list was found in this pass: lay out again within it.
			post(new ListLayoutTask(this));
		}
	}

	private void addAndMeasure(View child, int index) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
	}

	private void fillList(int dx) {
		View last = getChildAt(getChildCount() - 1);
		int rightEdge = last == null ? 0 : last.getRight();
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasure(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				maxX = Math.max(0, currentX + rightEdge - getWidth());
			}
			rightViewIndex++;
		}
		View first = getChildAt(0);
		int leftEdge = first == null ? 0 : first.getLeft();
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
			addAndMeasure(child, 0);
			leftEdge -= child.getMeasuredWidth();
			displayOffset -= child.getMeasuredWidth();
			leftViewIndex--;
		}
	}

	private void removeHiddenItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() == 0) {
			return;
		}
		displayOffset += dx;
		int left = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			child.layout(left, 0, left + width, child.getMeasuredHeight());
			left += width;
		}
	}
}
