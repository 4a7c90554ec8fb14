package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.portal.view.HideAllView;

public class TouchInterceptLayout extends LinearLayout {
    final HideAllView hideAllView;

    public TouchInterceptLayout(HideAllView paramHideAllView, Context paramContext) {
        super(paramContext);
        this.hideAllView = paramHideAllView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        this.getHitRect(HideAllView.getBounds(this.hideAllView));
        HideAllView.getBounds(this.hideAllView).offset(HideAllView.getMiddleLayout(this.hideAllView).getScrollX(),
                HideAllView.getMiddleLayout(this.hideAllView).getScrollY());
        return HideAllView.getBounds(this.hideAllView).contains((int) paramMotionEvent.getX(), (int) paramMotionEvent.getY()) ? true
                : super.onTouchEvent(paramMotionEvent);
    }
}
