/*
 * Slides the content layout of an ActionsContentView sideways between scroll X 0, where the
 * content is shown, and minus the scroll range, where it is hidden. A GestureDetector feeds onDown
 * and onScroll, which lock each gesture to one axis and drag the layout directly. The owner must
 * call handleTouchRelease when the finger lifts so that a drag snaps to the nearer edge. Animated
 * moves share one Scroller, and run reposts itself on the layout for each frame; the layout moves
 * against the scroller's X, so every scroller change is negated.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.portal.view.ActionsContentView;

public class ContentSwipeListener implements GestureDetector.OnGestureListener, Runnable {
    final ActionsContentView contentView;
    private final Scroller scroller;
    /**
     * Null until the first scroll of a gesture picks the axis, then true for a horizontal drag and
     * false for a vertical one; onDown and handleTouchRelease reset it.
     */
    private Boolean horizontalScroll;
    /**
     * Scroller X at the last frame applied, so that run moves the layout only by the change since
     * then.
     */
    private int lastScrollX;
    /**
     * Target state of the last show or hide request, read by toggleContent; it is set even when
     * the move itself is skipped before layout.
     */
    private boolean isContentShown;

    public ContentSwipeListener(ActionsContentView contentView, Scroller scroll) {
        this.contentView = contentView;
        this.horizontalScroll = null;
        this.lastScrollX = 0;
        this.isContentShown = true;
        this.scroller = scroll;
    }

    /**
     * Stops any running animation first so two animations never apply changes together. With zero
     * duration the layout jumps by -scrollBy at once; otherwise run applies the negated scroller
     * steps, so either way the layout ends at currentX - scrollBy.
     */
    private void scrollWithAnimation(int currentX, int scrollBy, int animationDuration) {
        stopScroller();
        if (scrollBy != 0) {
            if (animationDuration <= 0) {
                ActionsContentView.getContentLayout(this.contentView).scrollBy(-scrollBy, 0);
                return;
            }
            this.scroller.startScroll(currentX, 0, scrollBy, 0, animationDuration);
            this.lastScrollX = currentX;
            ActionsContentView.getContentLayout(this.contentView).post(this);
        }
    }

    /**
     * Applies one drag step, clamped to [-range, 0]. With range 300, X -250 and a step of -80, the
     * step is cut to -50 and X ends at -300. Positive steps are cut so that X never goes past 0,
     * and at 0 they are dropped.
     */
    private void scrollContentBy(int scrollByX) {
        int currentX = ActionsContentView.getContentLayout(this.contentView).getScrollX();
        int scrollBy = scrollByX;
        if (scrollByX < 0) {
            int scrollRange = getScrollRange();
            if (currentX + scrollByX < -scrollRange) {
                scrollBy = -scrollRange - currentX;
            }
        } else if (currentX == 0) {
            return;
        } else if (currentX + scrollByX > 0) {
            scrollBy = -currentX;
        }
        ActionsContentView.getContentLayout(this.contentView).scrollBy(scrollBy, 0);
    }

    /**
     * Halfway rule: with range 300, X -100 lies above -150, so the content is shown, while X -200
     * hides it.
     */
    private void snapToNearestEdge() {
        if (ActionsContentView.getContentLayout(this.contentView).getScrollX() > -getScrollRange() / 2) {
            showContent(ActionsContentView.getFlingDuration(this.contentView));
            return;
        }
        this.hideContent(ActionsContentView.getFlingDuration(this.contentView));
    }

    /**
     * Travel in pixels. Spacing type 1 gives the spacing less the actions spacing; any other type
     * takes both from the view's width, so the view must already be measured.
     */
    private int getScrollRange() {
        if (ActionsContentView.getSpacingType(this.contentView) == 1) {
            return ActionsContentView.getSpacing(this.contentView) - ActionsContentView.getActionsSpacing(this.contentView);
        }
        return this.contentView.getWidth() - ActionsContentView.getSpacing(this.contentView) - ActionsContentView.getActionsSpacing(this.contentView);
    }

    /**
     * Duration 0, so a toggle is an instant jump.
     */
    public void toggleContent() {
        if (this.isContentShown) {
            this.hideContent(0);
            return;
        }
        this.showContent(0);
    }

    /**
     * The move is -(range + X), which lands on -range: from X -40 with range 300 the layout moves
     * -260. Before measurement only the flag changes.
     */
    public void hideContent(int animationDuration) {
        this.isContentShown = false;
        if (ActionsContentView.getContentLayout(this.contentView).getMeasuredWidth() == 0 || ActionsContentView.getContentLayout(this.contentView).getMeasuredHeight() == 0) {
            return;
        }
        int scrollX = ActionsContentView.getContentLayout(this.contentView).getScrollX();
        scrollWithAnimation(scrollX, getScrollRange() + scrollX, animationDuration);
    }

    /**
     * Does nothing and returns false unless the gesture was a horizontal drag, so taps and
     * vertical gestures stay with the caller.
     */
    public boolean handleTouchRelease(MotionEvent event) {
        if (!isDragging()) {
            return false;
        }
        this.horizontalScroll = null;
        this.snapToNearestEdge();
        return true;
    }

    public void showContent(int animationDuration) {
        this.isContentShown = true;
        if (ActionsContentView.getContentLayout(this.contentView).getMeasuredWidth() == 0 || ActionsContentView.getContentLayout(this.contentView).getMeasuredHeight() == 0) {
            return;
        }
        int scrollX = ActionsContentView.getContentLayout(this.contentView).getScrollX();
        // Passing X as the delta moves the layout by -X, back to 0; from -300 it moves +300.
        scrollWithAnimation(scrollX, scrollX, animationDuration);
    }


    public boolean isDragging() {
        return this.horizontalScroll != null && this.horizontalScroll;
    }

    public boolean isAtStart() {
        int currentX = 0;
        if (!this.scroller.isFinished()) {
            // The content moves against the scroller, so it ends at twice the start less the final X.
            currentX = 2 * this.scroller.getStartX() - this.scroller.getFinalX();
        } else {
            currentX = ActionsContentView.getContentLayout(this.contentView).getScrollX();
        }
        return currentX == 0;
    }

    public void stopScroller() {
        if (!this.scroller.isFinished()) {
            this.scroller.forceFinished(true);
        }
    }

    /**
     * A new touch clears the axis decision and freezes any animation where it stands.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        this.horizontalScroll = null;
        this.stopScroller();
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

    /**
     * The first scroll event fixes the axis, and ties count as horizontal. distanceX is the
     * previous X minus the current X, so a rightward finger gives a negative step, toward -range.
     * The return value reports whether the event was used.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        if (this.horizontalScroll == null) {
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                this.horizontalScroll = Boolean.valueOf(false);
                return this.horizontalScroll;
            }
            this.horizontalScroll = Boolean.valueOf(true);
            this.scrollContentBy((int) distanceX);
            return this.horizontalScroll;
        }
        if (this.horizontalScroll) {
            this.scrollContentBy((int) distanceX);
        }
        return this.horizontalScroll;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Does nothing once the scroller has been forced to finish, which is how stopScroller cancels
     * a running animation.
     */
    @Override
    public void run() {
        if (!this.scroller.isFinished()) {
            boolean scrolling = this.scroller.computeScrollOffset();
            int currentX = this.scroller.getCurrX();
            int scrollBy = this.lastScrollX - currentX;
            if (scrollBy != 0) {
                ActionsContentView.getContentLayout(this.contentView).scrollBy(scrollBy, 0);
                this.lastScrollX = currentX;
            }
            if (scrolling) {
                ActionsContentView.getContentLayout(this.contentView).post(this);
            }
        }
    }

}
