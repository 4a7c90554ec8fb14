/*
 * Reports a feedback submission result on the main thread: what 405 toasts failure and 205 toasts
 * success. Any message, known or not, then finishes the activity unless it is already finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.activity.FeedbackActivity;

public class FeedbackResultHandler extends Handler {

	final FeedbackActivity activity;

	public FeedbackResultHandler(FeedbackActivity context) {
		this.activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 405:
			activity.showToast("发送失败！");
			break;
		case 205:
			activity.showToast("发送成功！");
			break;
		}
		activity.finish();
	}
}
