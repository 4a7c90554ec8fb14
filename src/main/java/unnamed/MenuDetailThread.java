/*
 * Requests one menu's details by id and replies to the handler with 203 and the parsed map, or 403
 * when the data field is empty or does not parse. The requester is aborted only when a handler
 * exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;

public class MenuDetailThread extends BaseRequestThread {

	private int menuId;
	
	public MenuDetailThread(Activity activity, Handler handler, int menuId) {
		super(activity, handler);
		this.menuId = menuId;
		
		System.out.println("id: " + this.menuId);
	}
	
	@Override
	public void run() {
		if (handler != null) {
			Message fromServer = handler.obtainMessage();
			// The id is sent as decimal text, so 12 becomes "12".
			params.put("menuId", String.valueOf(menuId));
			
			String data = requester.httpPost(ApiEndpoints.MENU_DETAIL,
										 AdNewsJsonBuilder.mapToJson(params));			
			String jsonData = BeanJsonParser.parseDataField(data);	
			
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					HashMap<String, Object> map = BeanJsonParser.parseMenuResult(jsonData);
					
					fromServer.what = 203;
					fromServer.obj = map;
					fromServer.sendToTarget();
				} else {
					fromServer.what = 403;
					fromServer.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				fromServer.what = 403;
				fromServer.sendToTarget();
			} finally {
				requester.abort();
			}

		}
	}

}
