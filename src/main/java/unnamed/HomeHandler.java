/*
 * Applies parsed home data on the UI thread for a HomeFragment. Only message 200 is handled, and
 * its object is a map whose "news" and "menus" entries feed the pager adapter and the tab strip.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.bean.Menu;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

class HomeHandler extends Handler {
	final HomeFragment home;
	HomeHandler(HomeFragment home) {
		this.home = home;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Results are applied only while the host activity exists, is not finishing, and the
		// fragment's finished flag is true. Otherwise the message is dropped.
		if (home.hostActivity != null && !home.hostActivity.isFinishing()
				&& home.getFinished()) {
			switch (msg.what) {
			case 200:
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (result != null) {
					// The unchecked casts depend on the sender putting ArrayList values under
					// these keys. A missing key only skips that part.
					ArrayList<News> newsList = (ArrayList<News>) result
							.get("news");
					if (newsList != null) {
						home.pagerAdapter.addNews(newsList);
					}
					ArrayList<Menu> menuList = (ArrayList<Menu>) result
							.get("menus");
					if (menuList != null) {
						home.tabStrip.setMenus(menuList);
						home.pagerAdapter.setMenus(menuList);
					}
				}
				break;
			}
		}
	}
}
