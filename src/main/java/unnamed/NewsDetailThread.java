/*
 * Loads one news item by id and replies to the handler: 206 with the News in obj, or 406 when the
 * data field is empty, is not a JSON object, or parses to null.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.bean.News;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailThread extends BaseRequestThread {
	
	private long newsId;
	
	public NewsDetailThread(Activity activity, Handler handler, long newsId) {
		super(activity, handler);
		this.newsId = newsId;
	}
	
	@Override
	public void run() {
		// The id is added before the handler check, so it is set even when nothing is requested.
		params.put("id", String.valueOf(newsId));
		
		if (handler != null) {
			Message fromServer = handler.obtainMessage();
			String data = requester.httpPost(ApiEndpoints.NEWS_DETAIL,
										 AdNewsJsonBuilder.mapToJson(params));			
			String jsonData = BeanJsonParser.parseDataField(data);	
			
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					News news = BeanJsonParser.parseNews(new JSONObject(jsonData));
					
					if (news != null) {
						fromServer.what = 206;
						fromServer.obj = news;
					} else {
						fromServer.what = 406;
					}
					
					fromServer.sendToTarget();

				} else {
					fromServer.what = 406;
					fromServer.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fromServer.what = 406;
				fromServer.sendToTarget();
			} finally {
				// Aborting sits in finally, so it runs on both the reply path and the failure
				// path.
				requester.abort();
			}
		}
	}

}
