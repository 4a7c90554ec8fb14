/*
 * Handles the post-submit result after hiding the progress bar. Message 212 confirms, sets
 * RESULT_OK and finishes. Message 412 shows the failure toast. Unlike the comment handler, it does
 * not touch a submit flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.activity.ReleasePostActivity;
import com.portal.activity.UserLoginActivity;

public class ReleasePostHandler extends Handler {
	
	final ReleasePostActivity activity;
	
	public ReleasePostHandler (ReleasePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}
		
		ReleasePostActivity.getProgressBar(activity).setVisibility(View.GONE);
		
		switch (msg.what) {
			case 412 :					
				// 100001: the login session has expired
				if (100001 == msg.arg1) {
					activity.showToast("用户会话已过期，请重新登录！");
					
					Intent loginIntent = new Intent(activity.activity, UserLoginActivity.class);
					activity.activity.startActivityForResult(loginIntent, 300);
				}
					
				// This toast shows for every 412, including right after the session-expired login
				// prompt.
				activity.showToast("信息发布失败！");
				
				break ;
				
			case 212 :
				activity.showToast("信息发布成功！");
				activity.setResult(Activity.RESULT_OK);
				activity.activity.finish();
				
				break ;
		}
	}
}
