/*
 * Passes adapter data events on to a HorizontialListView. A change sets its data-changed flag
 * under the list's lock. An invalidation resets the list. Both then ask for a redraw and a new
 * layout.
 */
package unnamed;

import android.database.DataSetObserver;

import com.portal.view.HorizontialListView;

public class ListDataObserver extends DataSetObserver {
	final HorizontialListView listView;
	public ListDataObserver(HorizontialListView listView) {
		this.listView = listView;
	}
	@Override
	public void onChanged() {
		// The flag is set while holding the list view's monitor, so code that locks on the same
		// list sees the change in one step.
		synchronized (listView) {
			HorizontialListView.setDataChanged(listView, true);
		}
		listView.invalidate();
		listView.requestLayout();
	}
	@Override
	public void onInvalidated() {
		HorizontialListView.resetList(listView);
		listView.invalidate();
		listView.requestLayout();
	}
}
