/*
 * Pager adapter that splits share items into pages for the grid view. The item list holds the
 * grid's platforms, minus those whose names are keys of the map from c, followed by the custom
 * entries from d. The page count is the item count divided by the value from e, rounded up. Each
 * page is a PlatformPageView built on first request and cached in pages. Page changes swap the
 * indicator images.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.PlatformGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import m.framework.ui.widget.viewpager.ViewPagerAdapter;

public class PlatformGridAdapter extends ViewPagerAdapter {
	
	final PlatformGridView gridView;
	
	private int lineCount;
	
	private PlatformPageView[] pages;
	
	private List<Object> items;

	View.OnClickListener clickListener;

	public PlatformGridAdapter(PlatformGridView view) {
		gridView = view;
		items = new ArrayList<Object>();
		
		Platform[] platforms = PlatformGridView.a(gridView);
		HashMap hiddenPlatforms = PlatformGridView.c(gridView);
		if (platforms != null) {
			// Filtering runs only when that map has entries, and it keeps the array order of the
			// platforms that remain.
			if (hiddenPlatforms != null && hiddenPlatforms.size() > 0) {
				ArrayList<Platform> list = new ArrayList<Platform>();
				
				int count = platforms.length;
				for (int i = 0; i < count; i++) {
					Platform p = platforms[i];
					if (!hiddenPlatforms.containsKey(p.getName())) {
						list.add(p);
					}
				}
				
				platforms = new Platform[list.size()];
				for (int i = 0; i < platforms.length; i++) {
					platforms[i] = list.get(i);
				}
			} 
			items.addAll(Arrays.asList(platforms));
		}
		
		ArrayList customers = PlatformGridView.d(gridView);
		if (customers != null) {
			items.addAll(customers);
		}
		
		// Clicks go to the grid view itself, which therefore implements View.OnClickListener.
		clickListener = gridView;
		
		pages = null;
		
		if (items != null) {
			int itemCount = items.size();
			int pageSize = PlatformGridView.e(gridView);
			int pageTotal = itemCount / pageSize;
			// Rounds up: 10 items at 8 per page give 1 with a remainder of 2, so 2 pages. Zero
			// items give 0 pages, and getCount then returns 0.
			if (itemCount % pageSize > 0) {
				pageTotal++;
			}
			this.pages = new PlatformPageView[pageTotal];
		}
	}

	@Override
	public int getCount() {
		return pages == null? 0: pages.length;
	}

	@Override
	public View getView(int position, ViewGroup parent) {
		if (pages[position] == null) {
			Object[] pageItems;
			int pageSize = PlatformGridView.e(gridView);
			int startIndex = pageSize * position;
			int itemCount = 0;

			if (items == null) {
				itemCount = 0;
			} else {
				itemCount = items.size();
			}

			// The last page takes only what remains: with 10 items and 8 per page, page 1 starts
			// at index 8 and holds 2 items.
			if (startIndex + pageSize > itemCount) {
				pageSize = itemCount - startIndex;
			}

			pageItems = new Object[pageSize];
			for (int j = 0; j < pageItems.length; ++j) {
				pageItems[j] = this.items.get(startIndex + j);
			}

			// lineCount is set only when page 0 is built, and later pages reuse that value. For
			// example, 5 items with a divisor of 2 give 3.
			if (position == 0) {
				int columnCount = PlatformGridView.f(gridView);
				lineCount = pageItems.length / columnCount;
				if (pageItems.length % columnCount > 0) {
					lineCount++;
				}
			}
			
			// The new page gets this adapter; later calls for the same position return this cached
			// view.
			pages[position] = new PlatformPageView(this);
			pages[position].setData(lineCount, pageItems);
		}
		return pages[position];
	}

	@Override
	public void onScreenChange(int page, int total) {
		// Every indicator first gets the image from h, then the current page's indicator gets the
		// one from i, so the indicator array needs at least page + 1 entries.
		ImageView[] indicators = PlatformGridView.g(gridView);
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setImageBitmap(PlatformGridView.h(gridView));
		}
		indicators[page].setImageBitmap(PlatformGridView.i(gridView));
	}

}
