/*
 * Click listener that scrolls the about screen's scroll view back to its top-left corner, doing
 * nothing while that view is null.
 */
package unnamed;

import android.view.View;

import com.portal.activity.AboutActivity;

public class ScrollToTopListener implements View.OnClickListener {

	final AboutActivity activity;

	public ScrollToTopListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.scrollView != null) {
			activity.scrollView.scrollTo(0, 0);
		}
	}
}
