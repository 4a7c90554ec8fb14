/*
 * On the main thread, takes the favorites list posted by FavoriteLoadTask (what 200). A non-empty
 * list switches to the content view, goes to the adapter, and ends the pull-to-refresh. A null or
 * empty list switches the screen to its empty state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.activity.FavoriteActivity;

import java.util.ArrayList;

public class FavoriteHandler extends Handler {

	final FavoriteActivity activity;

	public FavoriteHandler(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			ArrayList news = (ArrayList) msg.obj;
			if (news != null && news.size() != 0) {
				FavoriteActivity.showContent(activity);
				FavoriteActivity.getFavoriteAdapter(activity).setNews(news);
				FavoriteActivity.getRefreshListView(activity).onRefreshComplete();
			} else {
				FavoriteActivity.showEmpty(activity);
			}
			break;
		}
	}

}
