/*
 * Confirm button of the log-out dialog: closes it, shows the profile screen's progress bar and
 * starts a LogoutThread that answers to the screen's handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.portal.activity.UserInfoActivity;

/**
 * "确定" in the log-out dialog of the profile screen: logs out on the server; its 211 reaches
 * UserInfoHandler, which forgets the user and closes the screen.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final UserInfoActivity activity;

	public LogoutConfirmListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Made visible before the thread starts, so the bar covers the whole wait for the reply.
		UserInfoActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		new LogoutThread(activity, UserInfoActivity.getHandler(activity)).start();
	}
}
