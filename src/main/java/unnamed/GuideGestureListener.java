/*
 * Watches flings on the user guide; a right-to-left fling while the pager shows its last page
 * takes the user into the main screen with the guide's enter source, and every other fling is left
 * unhandled.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.portal.activity.UserGuidePageActivity;

/**
 * A fling towards the next page on the last guide page leaves the guide.
 */
public class GuideGestureListener extends GestureDetector.SimpleOnGestureListener {

	final UserGuidePageActivity activity;

	public GuideGestureListener(UserGuidePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		ViewPager viewPager = UserGuidePageActivity.getViewPager(activity);
		// With no adapter there is no last page, so every fling is ignored.
		boolean lastPage = viewPager.getAdapter() != null
				&& viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
		// Needs a start event, a drag of more than 100 px from right to left (e.g. x 400 to 250 is
		// 150) and more horizontal than vertical speed; false passes the fling on.
		if (lastPage && e1 != null && e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > Math.abs(velocityY)) {
			activity.enterMain(UserGuidePageActivity.getEnterSource(activity));
			return true;
		}
		return false;
	}
}
