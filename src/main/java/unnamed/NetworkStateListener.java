/*
 * Reacts to map-library network callbacks. Error code 2 opens the activity's dialog only when
 * HttpUtil also reports no network, and code 3 shows a long search-condition toast. Other codes
 * and permission results are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.portal.activity.MMapActivity;

public class NetworkStateListener implements MKGeneralListener {
	
	final MMapActivity activity;
	
	public NetworkStateListener (MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetNetworkState (int error) {
		if (error == 2) {
			if (!HttpUtil.isNetworkAvailable(activity)) {
				activity.showDialog();
			}
		} else if (error == 3) {
			Toast.makeText(activity, "输入正确的检索条件！", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onGetPermissionState(int error) { }
}
