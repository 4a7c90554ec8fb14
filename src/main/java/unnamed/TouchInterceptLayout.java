/*
 * LinearLayout that consumes any touch inside its own hit rectangle, shifted by the middle
 * layout's scroll, and passes the other touches to LinearLayout.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.portal.view.HideAllView;

public class TouchInterceptLayout extends LinearLayout {
    final HideAllView hideAllView;

    public TouchInterceptLayout(HideAllView allView, Context context) {
        super(context);
        this.hideAllView = allView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // HideAllView's shared Rect is overwritten on every event with this view's frame in parent
        // coordinates, then offset by the middle layout's scroll before the event's local X and Y
        // are tested.
        this.getHitRect(HideAllView.getBounds(this.hideAllView));
        HideAllView.getBounds(this.hideAllView).offset(HideAllView.getMiddleLayout(this.hideAllView).getScrollX(),
                HideAllView.getMiddleLayout(this.hideAllView).getScrollY());
        return HideAllView.getBounds(this.hideAllView).contains((int) event.getX(), (int) event.getY()) ? true
                : super.onTouchEvent(event);
    }
}
