/*
 * Cancel button of the log-out dialog: it only closes the dialog, so the user stays logged in and
 * no request is made.
 */
package unnamed;

import android.content.DialogInterface;

import com.portal.activity.UserInfoActivity;

/**
 * "取消" in the log-out dialog of the profile screen.
 */
public class LogoutCancelListener implements DialogInterface.OnClickListener {

	final UserInfoActivity activity;

	public LogoutCancelListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
