/*
 * Slides the bottom layout of a HideBottomView up or down in answer to vertical drags. onScroll
 * records the drag direction and calls startAutoScroll, which picks a target and starts the shared
 * Scroller. run then moves the layout frame by frame, posting itself on the layout until the
 * scroller ends. startY holds the layout's scrollY at the start and then the last applied scroller
 * Y.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.portal.view.HideBottomView;

public class HideBottomGestureListener implements GestureDetector.OnGestureListener, Runnable{
	final HideBottomView bottomView;
	private boolean scrollingUp;
	private int startY;
	private final Scroller scroller;
	public HideBottomGestureListener(HideBottomView bottomView, Scroller scroller) {
		super();
		this.bottomView = bottomView;
		this.scrollingUp = false;
		this.startY = 0;
		this.scroller = scroller;
	}
	public void resetScroll() {
		
	}
	public void startAutoScroll() {
		stopScroll();
		startY = HideBottomView.getBottomLayout(bottomView).getScrollY();
		// By default the layout scrolls back to 0 from wherever it is.
		int dy = -startY;
		if(scrollingUp) {
			// When scrolling up: a layout already at minus the handle height stays put. One at or
			// below 0 jumps by the handle height at once with no animation. Only a positive
			// scrollY animates, by a further startY.
			if(startY ==  - HideBottomView.getHandleHeight(bottomView)) {
				return;
			}else if(startY<=0) {
				HideBottomView.getBottomLayout(bottomView).scrollBy(0, -HideBottomView.getHandleHeight(bottomView));
				return; 
			}
			dy = startY;
		}
		scroller.startScroll(0, startY, 0, dy, HideBottomView.getScrollDuration(bottomView));
		HideBottomView.getBottomLayout(bottomView).post(this);
	}
	public void stopScroll() {
		if(!scroller.isFinished()) {
			scroller.forceFinished(true);
		}
	}
	public boolean onDown(MotionEvent e) {
		stopScroll();
		return false;
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
	public void onLongPress(MotionEvent e) {
	}
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean handled = false;
		// Drags that are mostly horizontal are ignored. The method returns false in every case, so
		// the gesture is never consumed here.
		if(Math.abs(distanceX)>Math.abs(distanceY)) {
			return handled;
		}
		// A positive Y change means the finger moved down.
		if(e2.getY()-e1.getY()>0) {
			scrollingUp = false;
		}else {
			scrollingUp = true;
		}
		startAutoScroll();
		return handled;
	}
	public void onShowPress(MotionEvent e) {}
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	public void run() {
		if(!scroller.isFinished()){
			boolean more = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			// scrollBy(0, -delta) equals y minus the last Y, so the layout moves by exactly as
			// much as the scroller did since the last frame.
			int delta = startY - y;
			if(delta!=0) {
				HideBottomView.getBottomLayout(bottomView).scrollBy(0, -delta);
				startY = y;
			}
			
			// Keep on drawing until the animation has finished.
			if(more) {
				HideBottomView.getBottomLayout(bottomView).post(this);
			}
		}
	} 
	
	
}
