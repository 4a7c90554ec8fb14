/*
 * Receives location fixes and copies each one into the activity's shared location data and marker
 * overlay. The first usable fix while locating pans the map there. Every fix with nonzero
 * coordinates also starts a reverse geocode when a search object exists.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.portal.activity.MMapActivity;

public class MyLocationListener implements BDLocationListener {
	
	final MMapActivity activity;
	
	public MyLocationListener (MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored entirely, with no toast.
		if (location != null) {
			MMapActivity.getLocationData(activity).latitude = location.getLatitude();
			MMapActivity.getLocationData(activity).longitude = location.getLongitude();
			
			MMapActivity.getLocationData(activity).accuracy = location.getRadius();
			MMapActivity.getLocationData(activity).direction = location.getDerect();
			
			MMapActivity.getMyLocationOverlay(activity).setData(MMapActivity.getLocationData(activity));
			
			// A latitude or longitude of exactly 0 counts as no fix and shows the GPS hint toast
			// instead.
			if (MMapActivity.getLocationData(activity) != null && MMapActivity.getLocationData(activity).latitude != 0
					&& MMapActivity.getLocationData(activity).longitude != 0) {				
				if (MMapActivity.isLocating(activity)) {					
					// GeoPoint takes microdegrees, so 39.915 degrees becomes 39915000. The
					// locating flag is cleared right after, so later fixes move the marker without
					// panning the map.
					MMapActivity.getMapController(activity).animateTo(new GeoPoint((int)(MMapActivity.getLocationData(activity).latitude * 1e6), (int)(MMapActivity.getLocationData(activity).longitude * 1e6)), null);
					
					MMapActivity.setLocating(activity, false);
					
					MMapActivity.getMapView(activity).refresh();
				}
				
				if (MMapActivity.getSearch(activity) != null) {					
					GeoPoint gp = new GeoPoint((int)(MMapActivity.getLocationData(activity).latitude * 1e6), (int)(MMapActivity.getLocationData(activity).longitude * 1e6));
					
					MMapActivity.getSearch(activity).reverseGeocode(gp);
				}
			} else {
				activity.showToast("未获取到您当前位置,请确认GPS导航服务是否打开");
			}
		}
	}
	
	@Override
	public void onReceivePoi(BDLocation location) { }
}
