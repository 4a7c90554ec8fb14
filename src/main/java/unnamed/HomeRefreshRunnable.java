package unnamed;

import com.portal.fragment.HomeCommonFragment;

public class HomeRefreshRunnable implements Runnable {
	final HomeCommonFragment f;
	public HomeRefreshRunnable(HomeCommonFragment f){
		super();
		this.f = f;
	}
	/**
	 * Only ends the refresh of the fragment's list view, so it must run on the thread that owns
	 * that view.
	 */
	@Override
	public void run() {
		HomeCommonFragment.getListView(f).onRefreshComplete();
	}
}
