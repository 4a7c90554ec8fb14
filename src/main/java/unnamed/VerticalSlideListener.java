/*
 * Slides the bottom layout of a HideAllView in response to vertical drags. onScroll treats any
 * drag that isn't mostly horizontal as vertical, records its direction and calls startSlide.
 * startSlide restarts the shared Scroller, and run applies each frame's change to the bottom
 * layout, reposting itself until the scroller finishes. onDown and stopScroller cancel a slide by
 * forcing the scroller to finish.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.portal.view.HideAllView;

public class VerticalSlideListener implements GestureDetector.OnGestureListener, Runnable {

    final HideAllView hideAllView;
    private final Scroller scroller;
    /**
     * True when the finger is now above the point where the gesture began.
     */
    private boolean isMovingUp;
    private int lastScrollY;

    public VerticalSlideListener(HideAllView hideAllView, Scroller scroll) {
        this.hideAllView = hideAllView;
        this.isMovingUp = false;
        this.lastScrollY = 0;
        this.scroller = scroll;
    }

    /**
     * Sets the middle layout's scroll Y to minus the bottom layout's measured height, e.g. -200
     * for a height of 200; before measurement the height is 0.
     */
    public void scrollToHidden() {
        HideAllView.getMiddleLayout(this.hideAllView).scrollTo(0,
                -HideAllView.getBottomLayout(this.hideAllView).getMeasuredHeight());
    }

    /**
     * Restarts from the current position on every call. Moving down runs from the bottom layout's
     * scroll Y back to 0: from 120 the scroller goes 120 to 0, and the bottom layout scrolls by
     * -120 in total. Moving up starts from the middle layout's scroll Y and moves the bottom
     * layout by that same amount.
     */
    public void startSlide() {
        this.stopScroller();
        if (this.isMovingUp) {
            this.lastScrollY = HideAllView.getMiddleLayout(this.hideAllView).getScrollY();
            this.scroller.startScroll(0, this.lastScrollY, 0, this.lastScrollY,
                    HideAllView.getScrollDuration(this.hideAllView));
        }
        else {
            this.lastScrollY = HideAllView.getBottomLayout(this.hideAllView).getScrollY();
            this.scroller.startScroll(0, this.lastScrollY, 0, -this.lastScrollY,
                    HideAllView.getScrollDuration(this.hideAllView));
        }
        HideAllView.getBottomLayout(this.hideAllView).post(this);
    }

    public void stopScroller() {
        if (!this.scroller.isFinished()) {
            this.scroller.forceFinished(true);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        stopScroller();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        // Ties count as vertical. The direction compares the gesture's start point with its
        // current point, not the last step. The method always returns false, so the event is never
        // consumed.
        if (!(Math.abs(distanceX) > Math.abs(distanceY)))
        {
            if ((e2.getY() - e1.getY()) > 0)
            {
                isMovingUp = false;
            }
            else
            {
                isMovingUp = true;
            }
            startSlide();
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Scrolls by the negation of lastScrollY - currentY, so the layout follows the scroller's
     * direction; reposting keeps each frame on the layout's UI thread.
     */
    @Override
    public void run() {
        if (!this.scroller.isFinished()) {
            boolean scrolling = this.scroller.computeScrollOffset();
            int currentY = this.scroller.getCurrY();
            int scrollBy = this.lastScrollY - currentY;
            if (scrollBy != 0) {
                HideAllView.getBottomLayout(this.hideAllView).scrollBy(0, -scrollBy);
                this.lastScrollY = currentY;
            }
            if (scrolling) {
                HideAllView.getBottomLayout(this.hideAllView).post(this);
            }
        }
    }
}
