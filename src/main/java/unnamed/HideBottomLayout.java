/*
 * A LinearLayout for a HideBottomView that consumes touches that land inside a shared bounds
 * rectangle. Touches anywhere else go to normal LinearLayout handling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.portal.view.HideBottomView;

public class HideBottomLayout extends LinearLayout {
	final HideBottomView hideBottomView;
	public HideBottomLayout(HideBottomView bottomView, Context context) {
		super(context);
		this.hideBottomView = bottomView;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The host's shared Rect is filled with this layout's hit rectangle. It is then shifted by
		// the content layout's scroll offset before the point is tested.
		getHitRect(HideBottomView.getBounds(hideBottomView));
		HideBottomView.getBounds(hideBottomView).offset(HideBottomView.getContentLayout(hideBottomView).getScrollX(),
				HideBottomView.getContentLayout(hideBottomView).getScrollY());
		if(HideBottomView.getBounds(hideBottomView).contains((int) event.getX(),
				(int) event.getY())) {
			return true;
		}else {
			return super.onTouchEvent(event);
		}
	}
}
