/*
 * Every message for a live page first hides the progress bar and marks the page ready, then its
 * what code picks what to show. Messages that arrive once the page is finishing are dropped before
 * anything is touched.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.PortalApplacation;
import com.portal.activity.UserInfoActivity;
import com.portal.activity.UserLoginActivity;
import com.portal.bean.User;

/**
 * Receives the profile requests' answers: 217/417 user info, 216/416 update, 211 logout. arg1
 * 100001 means the login has expired: the login screen opens, and its result 400 reloads the info.
 */
public class UserInfoHandler extends Handler {

	final UserInfoActivity activity;

	public UserInfoHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}

		// This runs for every code, including unknown ones, so any answer ends the loading state.
		UserInfoActivity.getProgressBar(activity).setVisibility(View.GONE);
		UserInfoActivity.setReady(activity, true);

		switch (msg.what) {
		case 217:
			UserInfoActivity.fillUserInfo(activity, (User) msg.obj);
			break;
		case 216:
			activity.showToast("个人信息修改成功！");
			// Resets the edit state and the button label after a successful update.
			UserInfoActivity.setEditState(activity, 11);
			UserInfoActivity.getEditButton(activity).setText("编辑");
			break;
		case 417:
		case 416:
			if (msg.arg1 == 100001) {
				activity.showToast("用户会话已过期，请重新登录！");
				activity.startActivityForResult(new Intent(activity, UserLoginActivity.class), 400);
			} else {
				// Any other arg1 gives a plain failure message chosen by what: 417 for loading,
				// 416 for saving.
				activity.showToast(msg.what == 417 ? "获取个人信息失败！" : "个人信息修改失败！");
			}
			break;
		// Logout clears the session both in memory and in storage before finishing, so later
		// screens find no user.
		case 211:
			((PortalApplacation) activity.getApplication()).setUser(null);
			UserStore.clearUser(activity);
			activity.showToast("已退出登录！");
			activity.finish();
			break;
		}
	}
}
