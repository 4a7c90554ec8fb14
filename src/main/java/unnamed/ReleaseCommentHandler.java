/*
 * Handles the comment-submit result. It re-enables submitting before the finishing check, then
 * hides the progress bar. Message 214 confirms, sets RESULT_OK and closes the screen. Message 414
 * shows a failure toast or, when arg1 is 100001, sends the user to login.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.activity.ReleaseCommentActivity;
import com.portal.activity.UserLoginActivity;

public class ReleaseCommentHandler extends Handler {
	
	final ReleaseCommentActivity activity;
	
	public ReleaseCommentHandler (ReleaseCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ReleaseCommentActivity.setCanSubmit(activity, true);
		
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}
		
		ReleaseCommentActivity.getProgressBar(activity).setVisibility(View.GONE);
		
		switch (msg.what) {
			case 414 :
				// 100001: the login session has expired
				if (100001 == msg.arg1) {
					activity.showToast("用户会话已过期，请重新登录！");
					
					Intent loginIntent = new Intent(activity.activity, UserLoginActivity.class);
					
					// The login result comes back to this activity with request code 300.
					activity.activity.startActivityForResult(loginIntent, 300);
				} else {					
					activity.showToast("评论发布失败！");
				}
				
				break ;
				
			case 214 :
				activity.showToast("评论发布成功！");
				activity.setResult(Activity.RESULT_OK);
				
				activity.activity.finish();
				
				break ;
		}
	}
}
