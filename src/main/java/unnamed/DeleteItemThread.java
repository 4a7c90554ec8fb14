package unnamed;

import android.app.Activity;
import android.os.Handler;

public class DeleteItemThread extends BaseRequestThread {
	
	private String token;
	
	public DeleteItemThread(Activity activity, Handler handler, String token) {
		super(activity, handler);
		this.token = token;
	}

	@Override
	public void run() {
		// token is posted as the raw body. The handler is never messaged.
		requester.httpPost(ApiEndpoints.DELETE_ITEM, this.token);
	}
	

}
