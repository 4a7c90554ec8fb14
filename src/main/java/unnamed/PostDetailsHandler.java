/*
 * Handles post-detail and reply results. Message 213 stores and shows the post, resets values and
 * requests replies. Message 215 records the reply total, fills or extends the reply adapter and
 * shows state 2. Message 415 picks state 3 when there are no replies and 2 otherwise, and message
 * 218 fetches the post again. The has-more-replies flag is set before the finishing check, so
 * every message sets it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.activity.PostDetailsActivity;
import com.portal.bean.Comment;
import com.portal.bean.Post;

import java.util.ArrayList;
import java.util.HashMap;

public class PostDetailsHandler extends Handler {
	
	final PostDetailsActivity activity;
	
	public PostDetailsHandler (PostDetailsActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		PostDetailsActivity.setHasMoreReplies(activity, true);
		
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}
		
		switch (msg.what) {
			case 415 :
				if (PostDetailsActivity.getReplyAdapter(activity) == null || PostDetailsActivity.getReplyAdapter(activity).getCount() <= 0) {
					PostDetailsActivity.setState(activity, 3);
				} else {
					PostDetailsActivity.setState(activity, 2);
				}
				
				break ;
				
			case 213 :
				PostDetailsActivity.setPost(activity, (Post) msg.obj);
				PostDetailsActivity.refreshPostView(activity);
				
				activity.resetValues();
				PostDetailsActivity.loadRepliesFor(activity);
				
				break ;
				
			case 215 :
				HashMap<String, Object> replyResult = (HashMap<String, Object>) msg.obj;
				
				if (replyResult != null) {
					// -1 marks the first reply page, whose total is stored as latestReplyId; later
					// pages keep that value.
					if (PostDetailsActivity.getLatestReplyId(activity) == -1) {
						PostDetailsActivity.setLatestReplyId(activity, (Integer) replyResult.get("total"));
					}
					
					// With no replies, the method returns before the adapter is touched and before
					// setState, leaving the state as it was.
					if (PostDetailsActivity.getLatestReplyId(activity) == 0) {
						return ;
					} else {
						// Once the adapter holds at least the total, e.g. 12 of 12, loading is
						// set.
						if (PostDetailsActivity.getReplyAdapter(activity).getCount() >= PostDetailsActivity.getLatestReplyId(activity)) {
							PostDetailsActivity.setLoading(activity, true);
						}							
					}
					
					ArrayList<Comment> replies = (ArrayList<Comment>) replyResult.get("result");
					
					if (replies != null) {
						// Offset 0 replaces the comments; later pages append and move the offset
						// by their size.
						if (PostDetailsActivity.getReplyOffset(activity) == 0) {
							PostDetailsActivity.getReplyAdapter(activity).setComments(replies);
						} else {
							PostDetailsActivity.getReplyAdapter(activity).addComments(replies);
						}
						
						PostDetailsActivity.addReplyOffset(activity, replies.size());
					}
					
					PostDetailsActivity.setState(activity, 2);	
				}
				
				break ;
				
			case 218 :
				PostDetailsActivity.fetchPostFor(activity);
				
				break ;
		}
	}
}
