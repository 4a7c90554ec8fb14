/*
 * Makes a tap on a guide page call enterMain on the hosting activity with the fragment's
 * enter-page flag; the host must be a UserGuidePageActivity for the cast to succeed.
 */
package unnamed;

import android.view.View;

import com.portal.activity.UserGuidePageActivity;
import com.portal.fragment.GuidePageFragment;

public class GuidePageClickListener implements View.OnClickListener{
	final GuidePageFragment f;

	public GuidePageClickListener(GuidePageFragment f) {
		super();
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		((UserGuidePageActivity)f.getActivity()).enterMain(GuidePageFragment.getEnterPageFlag(f));
	}
}
