/*
 * Hides the progress bar, then acts on the code: 210 puts the entered user name and encrypted
 * password in the result intent and closes with RESULT_OK, and 410 toasts the server's own
 * errorMessage when it has one, otherwise a text chosen by arg1. Other codes only hide the bar,
 * and nothing runs once the screen is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.portal.activity.UserRegisterActivity;

import java.util.HashMap;

/**
 * Receives RegisterThread's answer. 210 hands the user name and the MD5 password back to the
 * login screen, which logs in with them. 410: arg1 100003 = the user name is taken; obj holds the
 * server's answer (its text under "errorMessage").
 */
public class RegisterHandler extends Handler {

	final UserRegisterActivity activity;

	public RegisterHandler(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Replies that arrive after the screen has closed are dropped before any view is touched.
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}

		UserRegisterActivity.getProgressBar(activity).setVisibility(View.GONE);

		switch (msg.what) {
		case 210:
			activity.showToast("注册成功！");
			Intent data = new Intent();
			data.putExtra("username", UserRegisterActivity.getUsername(activity));
			data.putExtra("passwordMd5", UserRegisterActivity.getEncryptedPassword(activity));
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			break;
		case 410:
			// obj may be null; the check below then falls back to the text chosen by arg1.
			HashMap<String, Object> answer = (HashMap<String, Object>) msg.obj;
			String text = answer == null ? null : (String) answer.get("errorMessage");
			if (TextUtils.isEmpty(text)) {
				// e.g. arg1 100003 with no errorMessage gives the taken-name text; any other value
				// gives the general failure text.
				text = msg.arg1 == 100003 ? "该用户名已被注册，请更换用户名！" : "注册失败，请稍后重试！";
			}
			activity.showToast(text);
			break;
		}
	}
}
