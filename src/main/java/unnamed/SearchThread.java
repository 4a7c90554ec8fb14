/*
 * Runs a search for query with paging offset and max, and replies to the handler with 204 and the
 * parsed news page map. It replies 404 when the data field is empty or fails to parse. Nothing is
 * requested without a handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;

public class SearchThread extends BaseRequestThread {
	
	private int offset;
	private int max;
	private String query;
	
	public SearchThread(Activity activity, Handler handler, int offset, 
						int max, String query) {
		super(activity, handler);
		this.offset = offset;
		this.max = max;
		this.query = query;
	}
	
	@Override
	public void run() {
		if (handler != null) {
			Message fromServer = handler.obtainMessage();
			params.put("offset", String.valueOf(offset));
			params.put("max", String.valueOf(max));
			params.put("query", query);
			
			String data = requester.httpPost(ApiEndpoints.SEARCH,
										 AdNewsJsonBuilder.mapToJson(params));			
			String jsonData = BeanJsonParser.parseDataField(data);	
			
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					HashMap<String, Object> map = BeanJsonParser.parseNewsPage(jsonData);
					
					fromServer.what = 204;
					fromServer.obj = map;
					fromServer.sendToTarget();
				} else {
					fromServer.what = 404;
					fromServer.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fromServer.what = 404;
				fromServer.sendToTarget();
			} finally {
				// Abort is in finally, so it follows both the 204 path and the 404 path.
				requester.abort();
			}

		}
	}

}
