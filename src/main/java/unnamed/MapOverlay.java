/*
 * Overlay whose items are read live from the activity's overlayItems list. size and createItem
 * both index that list, so it must not shrink between the count and the item lookups. Taps get the
 * default handling.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.portal.activity.MMapActivity;

public class MapOverlay extends ItemizedOverlay<OverlayItem> {
	
	final MMapActivity activity;
	
	public MapOverlay (MMapActivity activity, Drawable marker) {
		super(marker);
		
		this.activity = activity;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return activity.overlayItems.get(i);
	}

	@Override
	public int size() {
		return activity.overlayItems.size();
	}
	
	@Override
	protected boolean onTap(int i) {
		return super.onTap(i);
	}
}
