/*
 * Turns the login reply into one of four outcomes: success, or one of three failure toasts chosen,
 * in order, by whether auto-login was allowed, then by the code and arg1. The progress bar is
 * hidden on every path, but nothing at all runs once the screen is finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.PortalApplacation;
import com.portal.activity.UserLoginActivity;
import com.portal.bean.User;

/**
 * Receives LoginThread's answer: 209 with the User publishes and stores the login and returns
 * RESULT_OK; 409 carries the server's code in arg1, or 1 when there was no usable answer.
 */
public class LoginHandler extends Handler {

	final UserLoginActivity activity;

	public LoginHandler(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops late replies once the screen is gone, so no toast or result lands on a closed
		// activity.
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}

		UserLoginActivity.getProgressBar(activity).setVisibility(View.GONE);

		User user = (User) msg.obj;
		// Needs both the code and a non-null user; a 209 without a user falls through to the
		// failure branches.
		if (msg.what == 209 && user != null) {
			((PortalApplacation) activity.getApplication()).setUser(user);
			// The user is put on the application for the running app, then saved through
			// UserStore.
			UserStore.saveUser(activity, user);
			activity.showToast("登录成功！");
			// The result has to be set before finish so the caller receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (!UserLoginActivity.getAutoLoginAllowed(activity)) {
			// the automatic login right after registering
			activity.showToast("注册成功，自动登录失败，请手动登录！");
		} else if (msg.what == 409 && msg.arg1 != 1) {
			// the server refused the user name and password
			activity.showToast("用户名或密码错误，请重新输入！");
		} else {
			// Also reached for 409 with arg1 1 and for any other code.
			activity.showToast("登录失败，请稍后重试！");
		}
	}
}
