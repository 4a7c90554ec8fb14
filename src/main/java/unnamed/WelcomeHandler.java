/*
 * Runs on the welcome screen's handler, and any message other than 200 is ignored here.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.portal.activity.MainActivity;
import com.portal.activity.UserGuidePageActivity;
import com.portal.activity.WelcomeActivity;

/**
 * Leaves the welcome screen once its delay (message 200) is over: to the guide pages on the first
 * launch, else to the main screen. The company info (message 999) is already held by the app.
 */
public class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	public WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// If the welcome screen is already finishing, the delayed message does nothing, so no
		// screen opens after the user has left.
		if (msg.what == 200 && !activity.isFinishing()) {
			Class<?> next = WelcomeActivity.isFirstEnter(activity) ? UserGuidePageActivity.class : MainActivity.class;
			activity.startActivity(new Intent(activity, next));
			// Finishing removes the welcome screen, so back does not return to it.
			activity.finish();
		}
	}
}
