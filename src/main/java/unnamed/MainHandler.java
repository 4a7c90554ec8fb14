/*
 * Applies results posted to the main activity's handler. Message 900 carries a version-check map
 * that drives the "NEW" badge, the update dialog and the checking flags. Message 219 carries a
 * menu list whose first two names become the two menu labels. Nothing runs once the activity's
 * inner activity is null or finishing, so late results from background work are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.activity.MainActivity;
import com.portal.bean.ButtomMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainHandler extends Handler {
		
	final MainActivity activity;
	
	public MainHandler (MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}
		
		switch (msg.what) {
			case 900 :
				
				@SuppressWarnings("unchecked")
				HashMap<String, Object> versionInfo = (HashMap<String, Object>) msg.obj;
				
				// A null map skips the version handling but still falls through to clear the
				// initial-check flag below.
				if (versionInfo != null) {
					// The map must hold a Boolean under "hasNewVersion"; a missing key unboxes
					// null and throws.
					if ((Boolean) versionInfo.get("hasNewVersion")) {					
						MainActivity.setCurrentUrl(activity, (String) versionInfo.get("newVersion"));
						MainActivity.getMenuVersion(activity).setVisibility(View.VISIBLE);
						MainActivity.getMenuVersion(activity).setText("NEW");
						
						// The dialog opens only when isManualUpdate is false; otherwise just the
						// badge is shown.
						if (!MainActivity.isManualUpdate(activity)) {						
							MainActivity.showUpdateDialogFor(activity, (String) versionInfo.get("downloadUrl"));
						}
					} else {					
						MainActivity.getMenuVersion(activity).setVisibility(View.INVISIBLE);
						
						if (MainActivity.isCheckingUpdate(activity)) {						
							activity.showToast("当前为最新版本！");
							MainActivity.setCheckingUpdate(activity, !MainActivity.isCheckingUpdate(activity));
						}
					}
					
					MainActivity.setCheckingUpdate(activity, false);
				}
				
				if (MainActivity.isInitialCheck(activity)) {					
					MainActivity.setInitialCheck(activity, !MainActivity.isInitialCheck(activity)); 
				}
				
				break ;
			
			case 219 :
				@SuppressWarnings("unchecked")
				List<ButtomMenu> menus = (ArrayList<ButtomMenu>) msg.obj;
				
				// Both labels are filled, so at least two entries are needed; a list of one leaves
				// both labels unchanged.
				if (menus != null && menus.size() > 1) {
					MainActivity.getFirstMenuLabel(activity).setText(menus.get(0).getName());
					MainActivity.getSecondMenuLabel(activity).setText(menus.get(1).getName());
				}
				
				break ;
		}
	}

	
}
