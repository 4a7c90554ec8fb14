package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Reports a news click by posting a prepared JSON string to the click-count endpoint off the UI
 * thread; the answer is discarded.
 */
public class NewsClickCountThread extends BaseRequestThread {
	
	private String json;
	
	public NewsClickCountThread(Activity activity, Handler handler, String json) {
		super(activity, handler);
		this.json = json;
	}

	@Override
	public void run() {
		// json is posted as the raw body. The handler is never messaged.
		requester.httpPost(ApiEndpoints.NEWS_CLICK_COUNT, this.json);
	}
	

}
