/*
 * Callback for an action on a news item; it receives the item and its list position.
 */
package unnamed;

import com.portal.bean.News;

/**
 * 类名称: NewsActionListener  
 * 说明: 新闻动作回调
 */
public interface NewsActionListener {
	
	void onNewsAction(News news, int position);
	
}
