/*
 * Places the company on the map when a what 999 message brings a CompanyInfo. The info is stored
 * on the activity first, and all later reads go through that stored copy. A non-empty name fills
 * the end edit field. Usable coordinates become a single marker overlay, and the map then animates
 * to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.portal.activity.MMapActivity;
import com.portal.bean.CompanyInfo;

public class MapCompanyHandler extends Handler {

	final MMapActivity activity;

	public MapCompanyHandler(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 999:
			MMapActivity.setCompanyInfo(activity, (CompanyInfo) msg.obj);
			if (MMapActivity.getCompanyInfo(activity) != null) {
				if (!TextUtils.isEmpty(MMapActivity.getCompanyInfo(activity).getName())) {
					MMapActivity.getEndEdit(activity).setText(MMapActivity.getCompanyInfo(activity).getName());
				}

				// A coordinate within 0.0001 of zero on either axis counts as missing. For
				// example, latitude 31.23 with longitude 0.00005 shows the no-location toast and
				// adds no marker.
				if (Math.abs(MMapActivity.getCompanyInfo(activity).getLatitude()) < 0.0001 || Math.abs(MMapActivity.getCompanyInfo(activity).getLongtitude()) < 0.0001) {
					Toast.makeText(activity, "没有读取到公司位置", Toast.LENGTH_SHORT).show();
				} else {
					// GeoPoint takes integer millionths of a degree, and the cast truncates:
					// 31.2304167 becomes 31230416.
					int lat = (int) (MMapActivity.getCompanyInfo(activity).getLatitude() * 1E6);
					int lng = (int) (MMapActivity.getCompanyInfo(activity).getLongtitude() * 1E6);
					GeoPoint point = new GeoPoint(lat, lng);
					Drawable marker = activity.activity.getResources().getDrawable(2130837613);
					// 公司标注
					CompanyMarkerOverlay overlay = new CompanyMarkerOverlay(activity, marker, point);
					MMapActivity.getMapView(activity).getOverlays().add(overlay);
					MMapActivity.getMapView(activity).refresh();
					MMapActivity.getMapController(activity).animateTo(point);
					MMapActivity.getEndEdit(activity).setText(MMapActivity.getCompanyInfo(activity).getName());
				}
			}

			break;
		}
	}
}
