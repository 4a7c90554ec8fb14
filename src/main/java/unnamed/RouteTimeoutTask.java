/*
 * Runnable that closes the map activity's progress dialog if it is showing and toasts that the
 * route query timed out. The toast appears even when the dialog had already closed.
 */
package unnamed;

import com.portal.activity.MMapActivity;

public class RouteTimeoutTask implements Runnable {

	final MMapActivity activity;

	public RouteTimeoutTask(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (MMapActivity.getProgressDialog(activity).isShowing()) {
			MMapActivity.getProgressDialog(activity).dismiss();
		}

		activity.showToast("查询路径导航信息超时");
	}
}
