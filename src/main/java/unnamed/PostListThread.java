/*
 * Fetches one page of posts, sending offset and max, and replies to the handler with 208 and the
 * parsed page map. It replies 408 when the data field is empty or fails to parse. When a user is
 * stored, that user's token is sent too.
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

public class PostListThread extends BaseRequestThread {
	private int offset;
	private int max;
	private String tokenId;
	private Context context;
	public PostListThread(Activity activity, Handler handler, 
						   int offset, int max) {
		super(activity, handler);
		this.offset = offset;
		this.max = max;
		this.context=activity;
	}
	
	@Override
	public void run() {
		if (handler != null) {
			// The stored user is read on each run. With none, tokenId keeps whatever it held
			// before, which is null on the first run.
			if(UserStore.loadUser(context)!=null){
				tokenId=UserStore.loadUser(context).getTokenId();
			}
			Message fromServer = handler.obtainMessage();
			params.put("offset", String.valueOf(offset));
			params.put("max", String.valueOf(max));
			
			// Without a token, the request goes out with only offset and max.
			if (tokenId != null) {
			      params.put("tokenId", tokenId);
			      Log.e(PostDetailThread.class.getSimpleName(),"========ReadPostDetailsThread====tokenId======");
			    }
			//从服务器获取帖子列表
			String data = requester.httpPost(ApiEndpoints.POST_LIST,
										 AdNewsJsonBuilder.mapToJson(params));			
			   String jsonData = BeanJsonParser.parseDataField(data);	
			
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					HashMap<String, Object> map = BeanJsonParser.parsePostPage(jsonData);
					
					fromServer.what = 208;
					fromServer.obj = map;
					fromServer.sendToTarget();
				} else {
					fromServer.what = 408;
					fromServer.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fromServer.what = 408;
				fromServer.sendToTarget();
			} finally {
				requester.abort();
			}

		}
	}

}
