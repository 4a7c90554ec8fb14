/*
 * A Runnable that asks the given list for a new layout when it runs.
 */
package unnamed;

import com.portal.view.HorizontialListView;

public class ListLayoutTask implements Runnable {
	final HorizontialListView listView;
	public ListLayoutTask(HorizontialListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
	

}
