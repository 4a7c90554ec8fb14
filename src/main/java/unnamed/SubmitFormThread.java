/*
 * Posts the given form fields and tells the handler 205 when the raw response contains "success"
 * anywhere, else 405.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;

public class SubmitFormThread extends BaseRequestThread {
	
	private HashMap<String, String> fields;

	public SubmitFormThread(Activity activity, Handler handler, HashMap<String, String> fields) {
		super(activity, handler);
		
		this.fields = fields;
	}

	@Override
	public void run() {
	    for (String key : fields.keySet()) {
            params.put(key, fields.get(key));
        }
	    
	    String result = requester.httpPost(ApiEndpoints.SUBMIT_FORM, 
                                 AdNewsJsonBuilder.mapToJson(params));
	    // Null and empty responses both give 405.
	    if (TextUtils.isEmpty(result)) {
	        handler.sendEmptyMessage(405);
	    } else {
	        // Only the substring matters, not the JSON structure: a response of
	        // {"result":"success"} gives 205.
	        if (result.contains("success")) {
	            handler.sendEmptyMessage(205);
	        } else {
	            handler.sendEmptyMessage(405);
	        }
	    }
	}

}
