/*
 * Posts the base parameters to the advert endpoint and reports to the handler. It sends what 202
 * with the parsed Advert list on success, or what 402 when the data field is empty or fails to
 * parse. When no handler was given it sends no request at all.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.bean.Advert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 类名称: FetchAdvertThread  
 * 说明: 加载广告条
 */
public class FetchAdvertThread extends BaseRequestThread {

	public FetchAdvertThread(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void run() {
		if(this.handler != null) {
			Message message = this.handler.obtainMessage();
			String json = requester.httpPost(ApiEndpoints.ADVERT, AdNewsJsonBuilder.mapToJson(params));
			json = BeanJsonParser.parseDataField(json);
			try {
				if (!TextUtils.isEmpty(json)) {
					if (!TextUtils.isEmpty(json)) {
						ArrayList<Advert> advertList = BeanJsonParser.parseAdvertList(new JSONArray(json));
						message.what = 202;
						message.obj = advertList;
						message.sendToTarget();
					} else {
						throw new JSONException("");
					}
				} else {
					message.what = 402;
					message.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				message.what = 402;
				message.sendToTarget();
			} finally {
				// Runs on both the success and the parse-failure path, so the request is released
				// whichever message was sent.
				requester.abort();
			}
		}
	}
}
