/*
 * Map overlay holding a single marker at a fixed point. Tapping the marker shows a popup built
 * from the activity's info bitmap at that point. Every map tap first hides any open popup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.portal.activity.MMapActivity;

public class CompanyMarkerOverlay extends ItemizedOverlay<OverlayItem> {

	final MMapActivity activity;
	final PopupOverlay popupOverlay;

	private Bitmap[] bitmaps = new Bitmap[1];
	private GeoPoint point;

	public CompanyMarkerOverlay(MMapActivity activity, Drawable marker, GeoPoint point) {
		super(marker);

		this.activity = activity;
		this.popupOverlay = new PopupOverlay(MMapActivity.getMapView(activity), null);
		this.point = point;

		// populate() calls size() and createItem(), so point must be assigned before it runs;
		// size() is fixed at 1, so createItem(0) builds the single item.
		populate();

		bitmaps = new Bitmap[1];
		bitmaps[0] = MMapActivity.createInfoBitmap(activity);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return new OverlayItem(point, "", "");
	}

	@Override
	protected boolean onTap(int item) {
		popupOverlay.showPopup(bitmaps, point, 25);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView map) {
		// Hides the popup before passing the tap to the base class; returning false reports the
		// tap as not consumed here.
		if (popupOverlay != null) {
			popupOverlay.hidePop();
		}
		super.onTap(pt, map);
		return false;
	}

	@Override
	public int size() {
		return 1;
	}
}
