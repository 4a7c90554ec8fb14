package unnamed;

import android.app.Activity;
import android.os.Handler;

public class ReportEventThread extends BaseRequestThread {
	
	private String message;

	public ReportEventThread(Activity activity, 
			                 Handler handler, String message) {
		super(activity, handler);
		
		this.message = message;
	}

	@Override
	public void run() {
		// message is posted as the raw body, not through params. The handler is never messaged.
		requester.httpPost(ApiEndpoints.REPORT_EVENT, this.message);
	}
	
}
