/*
 * Fetches app info and stores it. On a non-null result it copies the info and its download URL
 * onto the application object, then sends what 207 if a handler exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.PortalApplacation;
import com.portal.bean.AppInfo;

/**
 * 类名称: FetchAppInfoThread  
 * 说明: 获取应用信息
 */
public class FetchAppInfoThread extends BaseRequestThread {

	private PortalApplacation app;
	
	public FetchAppInfoThread(Activity activity, Handler handler) {
		super(activity, handler);
		app = ((PortalApplacation)activity.getApplication());
	}

	@Override
	public void run() {
		String json = requester.httpPost(ApiEndpoints.APP_INFO, AdNewsJsonBuilder.mapToJson(params));
		json = BeanJsonParser.parseDataField(json);
		// An empty data field ends the run without any message, so the caller hears nothing.
		if (!TextUtils.isEmpty(json)) {
			AppInfo appInfo = BeanJsonParser.parseAppInfo(json);
			AppInfoStore.saveAppInfo(activity, appInfo);
			if(appInfo != null) {
				app.setAppInfo(appInfo);
				app.setDownloadUrl(appInfo.getDownloadUrl());
				if(handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = appInfo;
					msg.what = 207;
					msg.sendToTarget();
				}
			}
		}
		requester.abort();
	}

}
