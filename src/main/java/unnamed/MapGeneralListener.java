/*
 * Map engine listener that reports network-state errors as long toasts. Code 2 shows a network
 * error and code 3 asks for valid search conditions; other codes and all permission callbacks do
 * nothing.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.portal.PortalApplacation;

public class MapGeneralListener implements MKGeneralListener {

	final PortalApplacation application;

	public MapGeneralListener(PortalApplacation application) {
		this.application = application;
	}

	@Override
	public void onGetNetworkState(int iError) {
		if (iError == 2) {
			Toast.makeText(application, "您的网络出错啦！", Toast.LENGTH_LONG).show();
		} else if (iError == 3) {
			Toast.makeText(application, "输入正确的检索条件！", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetPermissionState(int iError) {
	}

}
