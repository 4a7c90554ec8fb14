/*
 * setData rebuilds the page each time: it removes every row, then for each of the given lines adds
 * a horizontal row and inflates one cell per column, taking items in row-major order. Cells split
 * the row width equally by weight, logos and names are found by resource name at runtime, and
 * every cell shares the adapter's click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.PlatformGridView;

import com.portal.R;

/**
 * One page of the share panel: rows of platform cells (logo and name), as many cells per row as the
 * panel's line width. A tapped cell hands its platform (the cell's tag) to the panel.
 */
public class PlatformPageView extends LinearLayout {

	private final PlatformGridAdapter adapter;

	public PlatformPageView(PlatformGridAdapter adapter) {
		super(adapter.gridView.getContext());
		this.adapter = adapter;
		setOrientation(VERTICAL);
	}

	public void setData(int lines, Object[] items) {
		removeAllViews();
		Context context = getContext();
		String pkg = context.getPackageName();
		// The value returned here sets how many cells go in each row.
		int columns = PlatformGridView.f(adapter.gridView);
		for (int line = 0; line < lines; line++) {
			LinearLayout row = new LinearLayout(context);
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			for (int column = 0; column < columns; column++) {
				int index = line * columns + column;
				View cell = LayoutInflater.from(context).inflate(R.layout.share_platform_item, row, false);
				// Width 0 with weight 1 splits the row evenly among its cells.
				row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				// lines may ask for more cells than items fill, so indexes past the array are
				// expected here.
				if (index >= items.length) {
					// keeps the last row's cells as wide as the others
					cell.setVisibility(INVISIBLE);
					continue;
				}
				// items must hold Platform objects, or this cast throws.
				Platform platform = (Platform) items[index];
				// logo_<name> and <name> in lower case, e.g. logo_sinaweibo and sinaweibo
				String name = platform.getName().toLowerCase();
				((ImageView) cell.findViewById(R.id.share_platform_logo)).setImageResource(
						getResources().getIdentifier("logo_" + name, "drawable", pkg));
				((TextView) cell.findViewById(R.id.share_platform_name)).setText(
						getResources().getIdentifier(name, "string", pkg));
				cell.setTag(platform);
				cell.setOnClickListener(adapter.clickListener);
			}
		}
	}
}
