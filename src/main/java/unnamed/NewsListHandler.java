/*
 * Applies paged news-list results. Every message first re-enables loading more, shows state 2 and
 * completes the pull refresh. Message 201 then records the total and either replaces or appends
 * the adapter items while advancing the offset. Message 401 only repeats state 2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.activity.NewsListActivity;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListHandler extends Handler {
	
	final NewsListActivity activity;
	
	public NewsListHandler (NewsListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		NewsListActivity.setCanLoadMore(activity, true);
		NewsListActivity.showStateFor(activity, 2);
		NewsListActivity.completeRefresh(activity);
		
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}
		
		switch (msg.what) {
			case 401 :
				NewsListActivity.showStateFor(activity, 2);
				break ;
				
			case 201 :				
				HashMap<String, Object> resultMap = (HashMap<String, Object>) msg.obj;
				
				if (resultMap != null) {
					// A selected position of -1, set by onRefresh, marks the first page of a
					// refresh, so only that response stores the total here.
					if (NewsListActivity.getSelectedPosition(activity) == -1) {
						NewsListActivity.setSelectedPosition(activity, (Integer) resultMap.get("total"));
					}
					
					// A total of 0 shows state 3, and no end-of-data check is made.
					if (NewsListActivity.getSelectedPosition(activity) == 0) {
						NewsListActivity.showStateFor(activity, 3);
					} else {
						// Once the offset reaches total items, e.g. 25 of 25, refreshing is set and
						// NewsListScrollListener stops requesting pages.
						if (NewsListActivity.getOffset(activity) >= NewsListActivity.getSelectedPosition(activity)) {
							NewsListActivity.setRefreshing(activity, true);
						}							
					}
					
					ArrayList<News> result = (ArrayList<News>) resultMap.get("result");
					
					if (result != null) {										
						NewsListActivity.getNewsStore(activity).saveNewsList(result, NewsListActivity.getMenu(activity).getId());
						
						// Offset 0 means a fresh load, so the page replaces the adapter contents.
						// Later pages append and move the offset, e.g. 20 plus a page of 10 gives
						// 30.
						if (NewsListActivity.getOffset(activity) == 0) {
							NewsListActivity.getNewsAdapter(activity).setNews(result);
						} else {
							NewsListActivity.getNewsAdapter(activity).addNews(result);
						}
						
						NewsListActivity.addOffset(activity, result.size());
					}
				}
				
				break ;
		}
	}
}
