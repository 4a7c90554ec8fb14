/*
 * A request thread that sends one advert click count as a raw JSON POST to AD_CLICK_COUNT and
 * discards what httpPost returns.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class AdClickCountThread extends BaseRequestThread {
	
	private String json;

	public AdClickCountThread(Activity activity, 
			                 Handler handler, String json) {
		super(activity, handler);
		
		this.json = json;
	}

	@Override
	public void run() {
		// json is posted as the raw body, not through params. The handler is never messaged.
		requester.httpPost(ApiEndpoints.AD_CLICK_COUNT, this.json);
	}
	
}
