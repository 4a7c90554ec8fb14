/*
 * Shows a pushed news item. Message 206 stores the item, turns on network images, plugins and the
 * chrome client on the web view, and loads the page. Message 406 hides the progress bar and shows
 * a not-found toast. Neither case checks whether the activity is finishing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.portal.activity.PushNewsDetailsActivity;
import com.portal.bean.News;

public class PushNewsHandler extends Handler {
	
	final PushNewsDetailsActivity activity;
	
	public PushNewsHandler (PushNewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 206 :
				PushNewsDetailsActivity.setNews(activity, (News) msg.obj);
				
				PushNewsDetailsActivity.getWebView(activity).getSettings().setBlockNetworkImage(false);					
				PushNewsDetailsActivity.getWebView(activity).setWebChromeClient(PushNewsDetailsActivity.getChromeClient(activity));
				PushNewsDetailsActivity.getWebView(activity).getSettings().setPluginState(WebSettings.PluginState.ON);
				
				// The item's description field, not a separate link, is what gets loaded as the
				// page URL.
				PushNewsDetailsActivity.getWebView(activity).loadUrl(PushNewsDetailsActivity.getNews(activity).getDescription());
					
				break ;
				
			case 406 :
				// Without a progress bar, a 406 shows no toast either.
				if (PushNewsDetailsActivity.getProgressBar(activity) != null) {					
					PushNewsDetailsActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
					Toast.makeText(activity, "没有找到该新闻", Toast.LENGTH_SHORT).show();
				}
				
				break ;
		}
	}
}
