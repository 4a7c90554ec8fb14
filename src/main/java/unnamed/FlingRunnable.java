/*
 * Drives a fling on a HorizontialListView. startFling starts the list's scroller, sets touchMode
 * to 4 and posts this runnable. Each run asks for a new layout and posts again until the scroller
 * stops, the adapter is empty or the list has no children. endFling sets touchMode to -1 and
 * removes pending posts.
 */
package unnamed;

import com.portal.view.HorizontialListView;

public class FlingRunnable implements Runnable {
	final HorizontialListView listView;
	private FlingRunnable(HorizontialListView listView) {
		this.listView = listView;
	}

	public FlingRunnable(HorizontialListView listView, ListDataObserver observer) {
		this(listView);
	}
	
	private void endFling() {
		listView.touchMode = -1;
		listView.removeCallbacks(this);
	}

	public static void endFlingOf(FlingRunnable runnable) {
		runnable.endFling();
	}

	public void startFling(int velocityX) {
		// The fling starts at the list's currentX with no vertical movement. X can fall as low as
		// -2000 and has no practical upper bound.
		listView.scroller.fling(listView.currentX, 0, velocityX, 0, -2000, Integer.MAX_VALUE, 0, 0);
		listView.touchMode = 4;
		listView.post(this);
	}
	public void run() {
		// Only touchMode 4 does any work, so after endFling or a change of mode a run already
		// queued does nothing.
		switch(listView.touchMode) {
		case 4:
			if(listView.getListAdapter().getCount() == 0||listView.getChildCount() == 0) {
				endFling();
				return ;
			}
			boolean more = listView.scroller.computeScrollOffset();
			if(more) {
				listView.requestLayout();
				listView.post(this);
			}else {
				endFling();
			}
			break;
		}
	}
}
