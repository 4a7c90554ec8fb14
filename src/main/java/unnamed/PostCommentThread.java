/*
 * Posts a comment for the session user on a topic and reports the outcome. It sends what 218 on
 * code 0; otherwise it sends what 418 with arg1 set to 100001 for that server code, or 1 for any
 * other. Nothing is sent without a handler or a signed-in user.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.portal.PortalApplacation;
import com.portal.bean.RequestResult;
import com.portal.bean.User;

/**
 * 类名称: PostCommentThread  
 * 说明: 提交评论
 */
public class PostCommentThread extends BaseRequestThread {
	
	private int topicId;
	private String content;
	private User user;
	
	public PostCommentThread(Activity activity, Handler handler, int topicId, String content){
		super(activity, handler);
		this.topicId = topicId;
		this.content = content;
		// The user is read once, at construction, so a sign-in after that is not seen by run.
		this.user = ((PortalApplacation)activity.getApplication()).getSessionUser();
	}
	
	@Override
	public void run() {
		if(this.handler != null && this.user != null) {
			params.put("tokenId", this.user.getTokenId());
			params.put("fwTopicId", String.valueOf(this.topicId));
			params.put("content", this.content);
			String json = requester.httpPost(ApiEndpoints.POST_COMMENT, AdNewsJsonBuilder.mapToJson(params));
			RequestResult result = BeanJsonParser.parseRequestResult(json);
			Message msg = handler.obtainMessage();
			switch (result.getCode()) {
				case 0:
					msg.what = 218;
					break;
				case 100001:
					msg.what = 418;
					msg.arg1 = 100001;
					break;
				default:
					msg.what = 418;
					msg.arg1 = 1;
					break;
			}
			msg.sendToTarget();
		}
		requester.abort();
	}
	
}
