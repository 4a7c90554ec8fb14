/*
 * Applies list results to the TreadLead fragment. Every message first re-enables load-more and
 * switches to view 2. Results are applied only while the fragment is visible and its activity is
 * not finishing. what 201 merges a page into the adapter and the menu cache, using mode as the
 * server total and offset as the count already loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.fragment.TreadLeadFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类名称: TreadLeadHandler  
 * 说明: 列表数据消息处理
 */
public class TreadLeadHandler extends Handler {

	final TreadLeadFragment fragment;

	public TreadLeadHandler(TreadLeadFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void handleMessage(Message msg) {
		
		fragment.setCanLoadMore(true);
		fragment.callSwitchView(2);
		
		if(fragment.isVisible()) {
			
			if(null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
				
				switch (msg.what) {
				case 201:
					HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
					if(map != null) {
						if(fragment.getMode() == -1) 
							fragment.setMode((Integer)map.get("total"));
						if(fragment.getMode() == 0) {
							fragment.callSwitchView(3);
						} else {
							// Compares the adapter count before this page is added. With a total
							// of 25 and pages of 20, the third response sees 25 rows shown and
							// sets refreshing, which blocks further load-more.
							if(fragment.getAdapter().getCount() >= fragment.getMode()) {
								fragment.setRefreshing(true);
							}
						}
						ArrayList list = (ArrayList)map.get("result");
						if(list != null) {
							if(fragment.getOffset() == 0) {
								fragment.getAdapter().setNews(list);
								if(fragment.getMenu() != null) {
									fragment.getListCache().deleteNews(fragment.getMenu().getId());
									fragment.getListCache().saveNewsList(list, fragment.getMenu().getId());
								}
							} else {
								fragment.getAdapter().addNews(list);
								if(fragment.getMenu() != null)
									fragment.getListCache().saveNewsList(list, fragment.getMenu().getId());
							}
							// A fresh load scrolls back to the top.
							if(fragment.getOffset() == 0) {
								fragment.getPullListView().setSelection(0);
							}
							fragment.addOffset(list.size());
						}
					}
					fragment.callDelayRefreshComplete();
					break;
					
				case 401:
					fragment.callSwitchView(2);
					break;
					
				}
				
			}
		}
		
		
	}
}
