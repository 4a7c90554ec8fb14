/*
 * Tells the TreadLead fragment's pull-to-refresh list view that its refresh is complete.
 */
package unnamed;

import com.portal.fragment.TreadLeadFragment;

/**
 * 类名称: TreadLeadRefreshTask  
 * 说明: 刷新任务
 */
public class TreadLeadRefreshTask implements Runnable {

	final TreadLeadFragment fragment;

	public TreadLeadRefreshTask(TreadLeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.getPullListView().onRefreshComplete();
	}
}
