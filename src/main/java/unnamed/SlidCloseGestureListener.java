/*
 * Lets a SlidCloseView be dragged sideways and either snap back open or slide off to close its
 * activity. onScroll locks the gesture to horizontal or vertical on its first move, and dragBy
 * moves the view within the range from minus the view width up to 0. handleTouchUp calls settle,
 * which opens or closes depending on whether the view passed half its width. The Scroller animates
 * these moves through run. When a closing animation has finished, run finishes the host activity
 * with a slide-out transition.
 */
package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.portal.R;
import com.portal.view.SlidCloseView;

public class SlidCloseGestureListener implements GestureDetector.OnGestureListener, Runnable {
	final SlidCloseView closeView;
	private boolean closing;
	private boolean opened;
	private final Scroller scroller;
	private int lastX;
	/**
	 * null means no direction has been chosen yet for the current gesture. onDown and
	 * handleTouchUp reset it.
	 */
	private Boolean isHorizontal;
	public SlidCloseGestureListener(SlidCloseView closeView, Scroller scroller) {
		this.closeView = closeView;
		this.isHorizontal = null;
		this.lastX = 0;
		this.closing = false;
		this.opened = true;
		this.scroller = scroller;
	}

	private void scrollWithDuration(int currentX, int dx, int duration) {
		stopScroll();
		// dx 0 does nothing. Duration 0 or less moves at once. Both paths move by -dx in
		// total.
		if (dx != 0) {
			if (duration <= 0) {
				closeView.scrollBy(-dx, 0);
			} else {
				scroller.startScroll(currentX, 0, dx, 0, duration);
				lastX = currentX;
				closeView.post(this);
			}
		}
	}

	private void dragBy(int dx) {
		int currentX = closeView.getScrollX();
		if (dx < 0) {
			int viewWidth = getViewWidth();
			// A leftward drag is clamped at minus the width. For example, on a 400-pixel view at
			// -350, a dx of -100 becomes -50.
			if (currentX + dx < -viewWidth) {
				dx = -viewWidth - currentX;
			}
		} else {// scroll right
			// A rightward drag stops at 0. For example, at -30 a dx of 50 becomes 30.
			if (currentX == 0) {
				return;
			}
			if (currentX + dx > 0) {
				dx = -currentX;
			}
		}
		closeView.scrollBy(dx, 0);
	}

	private void settle() {
		// screenLeft is scrollX plus half the width. For example, on a 400-pixel view at -150 it
		// is 50, so the view opens. At -250 it is -50, so the view closes.
		int screenLeft = closeView.getScrollX() - (-getViewWidth() / 2);
		if (screenLeft > 0) {
			closing = false;
			open(SlidCloseView.getAnimDuration(closeView));
		} else {
			closing = true;
			close(SlidCloseView.getAnimDuration(closeView));
		}
	}

	private int getViewWidth() {
		return closeView.getWidth();
	}

	public void toggle() {
		// Each branch snaps the view at once to the state already recorded in opened.
		if (opened) {
			open(0);
		} else {
			close(0);
		}
	}

	public void close(int duration) {
		opened = false;
		// Before measurement only the opened flag changes and nothing moves.
		if ((closeView.getMeasuredWidth() == 0)
				|| (closeView.getMeasuredHeight() == 0)) {
			return;
		}
		int currentX = closeView.getScrollX();
		int dx = getViewWidth() + currentX;
		scrollWithDuration(currentX, dx, duration);
	}

	public boolean handleTouchUp(MotionEvent e) {
		boolean handled = false;
		if (isHorizontalDrag()) {
			isHorizontal = null;
			settle();
			handled = true;
		}
		return handled;
	}

	public void open(int duration) {
		opened = true;
		if ((closeView.getMeasuredWidth() == 0)
				|| (closeView.getMeasuredHeight() == 0)) {
			return;
		}
		int currentX = closeView.getScrollX();
		// Passing currentX as dx moves the view by -currentX, back to 0.
		scrollWithDuration(currentX, currentX, duration);
	}

	public boolean isHorizontalDrag() {
		return isHorizontal != null && isHorizontal;
	}

	/**
	 * While an animation runs, its target is used, so a view sliding back to 0 already counts as
	 * at start. The view moves against the scroller: its target is twice the start less the final X.
	 */
	public boolean isAtStart() {
		// For example, an open from -150 starts the scroller at -150 with a final X of -300, and 2
		// * -150 - (-300) is 0.
		return (!scroller.isFinished() ? 2 * scroller.getStartX() - scroller.getFinalX()
				: closeView.getScrollX()) == 0;
	}

	public void stopScroll() {
		if (!scroller.isFinished()) {
			scroller.forceFinished(true);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		isHorizontal = null;
		stopScroll();
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// The direction is fixed from the first move of the gesture. Mostly vertical moves are
		// never consumed, and moves after a horizontal lock keep dragging.
		if (isHorizontal == null) {
			if (Math.abs(distanceX) < Math.abs(distanceY)) {
				isHorizontal = false;
				return isHorizontal;
			}
			isHorizontal = true;
			dragBy((int) distanceX);
		} else if (isHorizontal) {
			dragBy((int) distanceX);
		}
		return isHorizontal;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void run() {
		// On the frame that reaches the end, computeScrollOffset still returns true and one more
		// run is posted. That later run finds the scroller finished and, when closing, finishes
		// the activity.
		if (scroller.isFinished()) {
			if (closing) {
				((Activity) SlidCloseView.getHostContext(closeView)).finish();
				((Activity) SlidCloseView.getHostContext(closeView)).overridePendingTransition(
						0, R.anim.slide_right_out_no_alpha);
			}
		} else {
			boolean more = scroller.computeScrollOffset(); // 是否未结束
			int currentX = scroller.getCurrX(); // 当前位置
			int deltaX = lastX - currentX; // 偏移量
			if (deltaX != 0) {
				closeView.scrollBy(deltaX, 0);
				lastX = currentX; // 赋值
			}
			// 动画未结束
			if (more) {
				// 继续滚动
				closeView.post(this);
				return;
			}
		}
	}

}
