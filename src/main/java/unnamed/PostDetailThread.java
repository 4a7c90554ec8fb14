package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.bean.Post;

import org.json.JSONException;

/**
 * Loads one post by id. Replies 213 with the Post, or 413 for an empty response, a null result or
 * data that is not a post.
 */
public class PostDetailThread extends BaseRequestThread {

	private int postId;

	public PostDetailThread(Activity activity, Handler handler,
			int postId) {
		super(activity, handler);
		this.postId = postId;
	}

	@Override
	public void run() {
		if (handler != null) {

			params.put("id", String.valueOf(postId));

			String reqJson = requester.httpPost(ApiEndpoints.POST_DETAIL,
					AdNewsJsonBuilder.mapToJson(params));


			Message fromServer = handler.obtainMessage();

			// Emptiness is checked on the raw response, before the data field is extracted.
			if (!TextUtils.isEmpty(reqJson)) {
				String json = BeanJsonParser.parseDataField(reqJson);
				try {
					Post post = BeanJsonParser.parsePost(json);
					if (post != null) {
						fromServer.what = 213;
						fromServer.obj = post;
					} else {
						fromServer.what = 413;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					fromServer.what = 413;
				}
			} else {
				fromServer.what = 413;
			}
			fromServer.sendToTarget();
		}
		// Release runs whether or not a handler was present.
		requester.abort();
	}

}
