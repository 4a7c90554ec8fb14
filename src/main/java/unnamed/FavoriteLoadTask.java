/*
 * Runnable that reads the favorites from the activity's DAO and posts them to the activity's
 * handler as a what 200 message, which FavoriteHandler displays.
 */
package unnamed;

import android.os.Message;

import com.portal.activity.FavoriteActivity;
import com.portal.bean.News;

import java.util.ArrayList;

public class FavoriteLoadTask implements Runnable {

	final FavoriteActivity activity;

	public FavoriteLoadTask(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<News> news = FavoriteActivity.getFavoriteDao(activity).getFavorites();
		Message msg = FavoriteActivity.getHandler(activity).obtainMessage();
		msg.what = 200;
		msg.obj = news;
		msg.sendToTarget();
	}
}
