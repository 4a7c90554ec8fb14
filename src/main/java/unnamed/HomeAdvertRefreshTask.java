/*
 * Tells the home fragment's pull-to-refresh list view that its refresh is complete.
 */
package unnamed;

import com.portal.fragment.HomeContainAdvertFragment;

/**
 * 类名称: HomeAdvertRefreshTask  
 * 说明: 刷新任务
 */
public class HomeAdvertRefreshTask implements Runnable {

	final HomeContainAdvertFragment fragment;

	public HomeAdvertRefreshTask(HomeContainAdvertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		HomeContainAdvertFragment.getListView(fragment).onRefreshComplete();
	}
}
