/*
 * Runnable that shows a short toast, with the application as context, saying cached data was
 * cleared successfully.
 */
package unnamed;

import android.widget.Toast;

import com.portal.PortalApplacation;

public class CacheClearedToast implements Runnable {

	final PortalApplacation application;

	public CacheClearedToast(PortalApplacation application) {
		this.application = application;
	}

	@Override
	public void run() {
		Toast.makeText(application, "缓存数据清除成功", Toast.LENGTH_SHORT).show();
	}
}
