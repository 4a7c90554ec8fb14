/*
 * Receives news-detail results on the activity's handler. Message 201 appends a page of news to
 * the activity's list, pager adapter and click counters and caches it. Message 406 shows a
 * not-found toast, and message 206 stores the share links and opens the share panel. The
 * initial-load flag is set before the finishing check, so every message sets it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.portal.activity.NewsDetailsActivity;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsDetailsHandler extends Handler {
	
	final NewsDetailsActivity activity;
	
	public NewsDetailsHandler (NewsDetailsActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		NewsDetailsActivity.setInitialLoad(activity, true);
		
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		switch (msg.what) {				
			case 201 :
				HashMap<String, Object> resultMap = (HashMap<String, Object>) msg.obj;
				
				if (resultMap != null) {
					ArrayList<News> result = (ArrayList<News>) resultMap.get("result");
					
					if (result != null) {
						NewsDetailsActivity.getNewsList(activity).addAll(result);
						
						NewsDetailsActivity.getPagerAdapter(activity).addNews(result);
						
						int count = result.size();
						
						// One zero counter per new item keeps the click-count list the same length
						// as the news list.
						for (int i = 0; i < count; i++) {
							NewsDetailsActivity.getClickCounts(activity).add(0);
						}
					}
										
					if (NewsDetailsActivity.getMenu(activity) != null) {
						NewsDetailsActivity.getFavoriteDao(activity).saveNewsList(result, NewsDetailsActivity.getMenu(activity).getId());
					}
					
					// A total of 0 disables sharing. The map must hold an Integer under "total",
					// or the unboxing throws.
					if (((Integer) resultMap.get("total")) == 0) {
						NewsDetailsActivity.setCanShare(activity, false);
					} else {
						NewsDetailsActivity.setCanShare(activity, true);
					}
				}
								
				break ;
				
			case 406 :
				Toast.makeText(activity, "没有找到该新闻", Toast.LENGTH_SHORT).show();
				break ;
				
			case 206 :
				News news = (News) msg.obj;
				
				NewsDetailsActivity.setSharePicUrl(activity, news.getPicUrl());
				NewsDetailsActivity.setShareUrl(activity, news.getShareUrl());
				// Sharing uses the item's own name, share URL and picture, with an empty last
				// argument.
				ShareHelper.shareContent(activity, news.getName(), news.getShareUrl(), news.getPicUrl(), "");
				
				break ;
		}
	}
}
