/*
 * Base for the request threads. Each one gets its own HttpUtil and the base parameter map built
 * from the activity. Subclasses extend that map, post it as JSON and answer through the handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;

/**
 * 类名称: BaseRequestThread  
 * 说明: 基础请求
 */
public class BaseRequestThread extends Thread{
	protected HttpUtil requester;
	protected HashMap<String, String> params;
	protected Activity activity;
	protected Handler handler;
	
	public BaseRequestThread(Activity activity,Handler handler){
		this.activity=activity;
		this.handler=handler;
		requester=new HttpUtil();
		params=AdNewsJsonBuilder.buildBaseParams(this.activity);
	}
}
