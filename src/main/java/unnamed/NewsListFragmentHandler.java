package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replies of MenuNewsThread for NewsListFragment (201 a page, 401 a failure), as NewsListHandler
 * does for NewsListActivity: page is the offset, lastId the total, loadingMore "all loaded" and
 * hasMore "no request in flight".
 */
class NewsListFragmentHandler extends Handler {
	final NewsListFragment fragment;

	NewsListFragmentHandler(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		fragment.hasMore = true;
		fragment.showState(2);
		fragment.finishRefresh();
		if (fragment.activity == null || fragment.activity.isFinishing() || msg.what != 201 || msg.obj == null) {
			return;
		}
		HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
		if (fragment.lastId == -1) {
			fragment.lastId = (Integer) map.get("total");
		}
		if (fragment.lastId == 0) {
			fragment.showState(3);
		} else if (fragment.page >= fragment.lastId) {
			fragment.loadingMore = true;
		}
		ArrayList<News> result = (ArrayList<News>) map.get("result");
		if (result != null) {
			fragment.cacheManager.saveNewsList(result, fragment.menu.getId());
			if (fragment.page == 0) {
				fragment.adapter.setNews(result);
			} else {
				fragment.adapter.addNews(result);
			}
			fragment.page += result.size();
		}
	}
}
