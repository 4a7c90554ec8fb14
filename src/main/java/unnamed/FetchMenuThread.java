/*
 * Fetches the bottom menu list and builds one ButtomMenu per array element from its id and name
 * fields. It sends the complete list to the handler as what 219. An empty data field or a JSON
 * error sends nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.PortalApplacation;
import com.portal.bean.ButtomMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称: FetchMenuThread  
 * 说明: 获取菜单
 */
public class FetchMenuThread extends BaseRequestThread {

	private PortalApplacation app;
	
	public FetchMenuThread(Activity activity, Handler handler) {
		super(activity, handler);
		this.app = (PortalApplacation)activity.getApplication();
	}

	@Override
	public void run() {
		String json = requester.httpPost(ApiEndpoints.MENU, AdNewsJsonBuilder.mapToJson(params));
		json = BeanJsonParser.parseDataField(json);
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray array = new JSONArray(json);
				List<ButtomMenu> menus = new ArrayList<ButtomMenu>();
				for (int i = 0; i < array.length(); i++) {
					ButtomMenu menu = new ButtomMenu();
					// Each element must be a JSON object whose id and name are strings. A
					// non-object element or a non-string field throws ClassCastException, which is
					// not caught here. A missing key throws JSONException, and then no list is
					// sent.
					JSONObject jsonObject = (JSONObject) array.get(i);
					menu.setId((String) jsonObject.get("id"));
					menu.setName((String) jsonObject.get("name"));
					menus.add(menu);
				}
				// One message, with the whole list, once it is complete.
				Message msg = handler.obtainMessage();
				msg.obj = menus;
				msg.what = 219;
				msg.sendToTarget();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}


		}

		requester.abort();
	}

}
