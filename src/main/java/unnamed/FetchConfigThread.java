/*
 * Fetches the config endpoint and answers with what 900 on both success and failure. obj holds the
 * parsed update info, or null when the data field is empty or parsing throws, so the handler must
 * null-check obj.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;

/**
 * 类名称: FetchConfigThread  
 * 说明: 更新配置
 */
public class FetchConfigThread extends BaseRequestThread{
	public FetchConfigThread(Activity context,Handler handler){
		super(context,handler);
	}
	@Override
	public void run() {
		String paramsJson=AdNewsJsonBuilder.mapToJson(params);
		String resultJsonData=requester.httpPost(ApiEndpoints.CONFIG,paramsJson);
		resultJsonData=BeanJsonParser.parseDataField(resultJsonData);
		// One message serves every path; only obj differs.
		Message msg=handler.obtainMessage();
		msg.what=900;
		try {
			if(!TextUtils.isEmpty(resultJsonData)){
				msg.obj=BeanJsonParser.parseUpdateInfo(resultJsonData);
			}else{
				msg.obj=null;
			}
			msg.sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
			msg.obj=null;
			msg.sendToTarget();
		}finally{
			requester.abort();
		}
	}
}
