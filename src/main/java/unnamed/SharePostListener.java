/*
 * After a share finishes, code 200 starts a PostCommentThread with the post id and pending text,
 * reporting to the activity's handler. Any other code sends message 418 to that handler. onStart
 * does nothing.
 */
package unnamed;

import com.portal.activity.PostDetailsActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class SharePostListener implements SocializeListeners.SnsPostListener {
	
	final PostDetailsActivity activity;
	
	public SharePostListener (PostDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() { }

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		if (eCode == 200) {
			new PostCommentThread(activity.activity, PostDetailsActivity.getHandler(activity), PostDetailsActivity.getPostId(activity), PostDetailsActivity.getPendingText(activity)).start();
		} else {
			PostDetailsActivity.getHandler(activity).sendEmptyMessage(418);
		}
	}
}
