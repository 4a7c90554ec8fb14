/*
 * A frame layout that feeds every touch to a GestureDetector driving SlidCloseGestureListener
 * before any child sees it. The listener moves the view with a Scroller. The two static getters
 * give the listener the animation length and the host context.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import unnamed.SlidCloseGestureListener;

/**
 * Root of a screen that closes when swiped to the right: SlidCloseGestureListener slides it with
 * the finger and, once it is slid past half its width, finishes the host activity.
 */
public class SlidCloseView extends FrameLayout {
	private final GestureDetector gestureDetector;
	private final SlidCloseGestureListener listener;
	/**
	 * Read only through getAnimDuration; nothing in this class changes it.
	 */
	private int animDuration = 250;

	public SlidCloseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listener = new SlidCloseGestureListener(this, new Scroller(context));
		gestureDetector = new GestureDetector(context, listener);
		// With long press on, GestureDetector stops reporting scrolls after a long press, so a
		// finger held still before dragging would lose the slide.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public static int getAnimDuration(SlidCloseView view) {
		return view.animDuration;
	}

	/** The activity this view belongs to. */
	public static Context getHostContext(SlidCloseView view) {
		return view.getContext();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		// && binds tighter than ||, so handleTouchUp is asked only on ACTION_UP. An ongoing
		// horizontal drag cancels every event, whatever its action.
		if (ev.getAction() == MotionEvent.ACTION_UP && listener.handleTouchUp(ev) || listener.isHorizontalDrag()) {
			// A horizontal drag belongs to the slide, not to the views under the finger.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		// Children still get the event, possibly rewritten to a cancel, which makes them drop
		// their pressed or tracking state.
		super.dispatchTouchEvent(ev);
		// The whole gesture stays here, so that a drag may start over any child.
		return true;
	}
}
