/*
 * Keeps the guide's indicator in step with the pager by passing it each newly selected page index;
 * scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.portal.activity.UserGuidePageActivity;

/**
 * Moves the guide's indicator dot to the page shown.
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final UserGuidePageActivity activity;

	public GuidePageChangeListener(UserGuidePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The pager's zero-based position goes to the indicator unchanged, so the first page is
		// index 0.
		UserGuidePageActivity.getIndicator(activity).setCurrentIndex(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
