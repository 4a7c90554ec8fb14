/*
 * Requests one page of comments for a reply topic, starting at offset with at most max items. It
 * sends the parsed page map as what 215, or what 415 when the data field is empty or parsing
 * fails. A stored user's token is added when one exists, so the request is built both signed in
 * and signed out.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 类名称: ReadCommentListThread  
 * 说明: 读取评论
 */
public class ReadCommentListThread extends BaseRequestThread{
	private int replyTopicId, offset, max;
	private Context context;
	private String tokenId;

	public ReadCommentListThread(Activity activity, Handler handler, int replyTopicId, int offset, int max){
		super(activity, handler);
		this.replyTopicId = replyTopicId;
		this.offset = offset;
		this.max = max;
		this.context = activity;
	}

	@Override
	public void run() {
		if(this.handler != null) {
			// The stored user is read on each run, whereas the comment poster reads the session
			// user at construction.
			if(UserStore.loadUser(context) != null) {
				tokenId = UserStore.loadUser(context).getTokenId();
			}
			Message message = handler.obtainMessage();
			// Numbers go into the string-valued parameter map as decimal text; offset 20, for
			// example, becomes "20".
			params.put("offset", String.valueOf(this.offset));
			params.put("max", String.valueOf(this.max));
			params.put("replyTopicId", String.valueOf(this.replyTopicId));
			if(tokenId !=null ){
				params.put("tokenId", String.valueOf(this.tokenId));
				Log.e(ReadCommentListThread.class.getSimpleName(), "=======ReadCommentListThread=======tokenId===========");
			}
			String json = requester.httpPost(ApiEndpoints.COMMENT_LIST, AdNewsJsonBuilder.mapToJson(params));
			json = BeanJsonParser.parseDataField(json);
			try {
				if (!TextUtils.isEmpty(json)) {
					HashMap<String, Object> map = BeanJsonParser.parseCommentPage(json);
						message.what = 215;
						message.obj = map;
						message.sendToTarget();
				} else {
					message.what = 415;
					message.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				message.what = 415;
				message.sendToTarget();
			} finally {
				requester.abort();
			}
		}
	}
}
