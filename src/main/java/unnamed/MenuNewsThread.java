/*
 * Fills the inherited params map with the menu id and paging values, posts it as JSON to the
 * menu-news endpoint, takes the data field out of the answer and parses it into a news page map. A
 * run sends the handler one message and aborts the requester afterwards. With a null handler no
 * request is made at all.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.bean.Menu;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Loads one page of news for a menu. Replies 201 with the parsed news page map, or 401 on empty
 * or unparsable data.
 */
public class MenuNewsThread extends BaseRequestThread {
	
	private Menu menu;
	private int offset;
	private int max;
	
	public MenuNewsThread(Activity activity, Handler handler, Menu menu, 
						   int offset, int max) {
		super(activity, handler);
		this.menu = menu;
		this.offset = offset;
		this.max = max;
	}
	
	@Override
	public void run() {
		if (handler != null) {
			// Obtained before the request so each branch below sends the same message, and a
			// Message is sent only once.
			Message fromServer = handler.obtainMessage();
			// With a null menu the request goes out without menuId.
			if (menu != null) {
				params.put("menuId", String.valueOf(menu.getId()));
			}
			// offset and max are sent as given, with no range check here.
			params.put("offset", String.valueOf(offset));
			params.put("max", String.valueOf(max));
			
			String data = requester.httpPost(ApiEndpoints.MENU_NEWS,
										 AdNewsJsonBuilder.mapToJson(params));			
			// An empty or null jsonData, whatever the cause, takes the 401 branch without parsing.
			String jsonData = BeanJsonParser.parseDataField(data);	
			
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					HashMap<String, Object> map = BeanJsonParser.parseNewsPage(jsonData);
					
					fromServer.what = 201;
					fromServer.obj = map;
					fromServer.sendToTarget();

				} else {
					fromServer.what = 401;
					fromServer.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fromServer.what = 401;
				fromServer.sendToTarget();
			} finally {
				// Runs after whichever message was sent, including when parsing threw.
				requester.abort();
			}

		}
	}

}
