/*
 * Every reply, success or failure, first re-enables requests, shows state 2 and ends any refresh;
 * only a non-null 201 then touches the data. The first page fixes total, a zero total switches to
 * state 3, and each batch replaces the adapter's items at offset 0 or is appended, then is cached
 * under the menu id.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replies of MenuNewsThread for NewsListFragment (201 a page, 401 a failure), as NewsListHandler
 * does for NewsListActivity: offset counts the items received, total is the server count, and
 * canRequest is false while a request is in flight.
 */
class NewsListFragmentHandler extends Handler {
	final NewsListFragment fragment;

	NewsListFragmentHandler(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Done before the finishing check so no reply can leave the fragment unable to request
		// again.
		fragment.canRequest = true;
		fragment.showState(2);
		fragment.finishRefresh();
		if (fragment.activity == null || fragment.activity.isFinishing() || msg.what != 201 || msg.obj == null) {
			return;
		}
		HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
		if (fragment.total == -1) {
			// Only the first page's total is kept; totals on later pages are ignored.
			fragment.total = (Integer) map.get("total");
		}
		if (fragment.total == 0) {
			fragment.showState(3);
		} else if (fragment.offset >= fragment.total) {
			fragment.allLoaded = true;
		}
		ArrayList<News> result = (ArrayList<News>) map.get("result");
		if (result != null) {
			fragment.cacheManager.saveNewsList(result, fragment.menu.getId());
			if (fragment.offset == 0) {
				fragment.adapter.setNews(result);
			} else {
				fragment.adapter.addNews(result);
			}
			fragment.offset += result.size();
		}
	}
}
