/*
 * Applies the news-details reply to its fragment: 206 carries the News, which is stored, opened in
 * the web view, reported to the read listener and cached under the menu id; 406 hides the progress
 * bar and shows a not-found toast. Replies arriving after the activity has gone are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.portal.bean.News;
import com.portal.fragment.NewsDetailsPageFragment;

/**
 * 类名称: NewsDetailsPageHandler  
 * 说明: 新闻详情消息处理
 */
public class NewsDetailsPageHandler extends Handler {

	final NewsDetailsPageFragment fragment;

	public NewsDetailsPageHandler(NewsDetailsPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if(null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
			switch (msg.what) {
			case 206:
				fragment.setNews((News)msg.obj);
				// The news description is the address the web view loads.
				fragment.getWebView().loadUrl(fragment.getNews().getDescription());
				if(fragment.getReadListener() != null)
					fragment.getReadListener().onNewsAction(fragment.getNews(), fragment.getIndex());
				// Cached only when the fragment has a menu, since the menu id is the key it is
				// saved under.
				if(fragment.getMenu() != null && fragment.getNews() != null)
					fragment.getNewsCache().saveNews(fragment.getNews(), fragment.getMenu().getId());
				break;
				
			case 406:
				// Both the hide and the toast depend on the bar, so with no bar a 406 shows
				// nothing.
				if(fragment.getProgressBar() != null) {
					fragment.getProgressBar().setVisibility(View.INVISIBLE);
					Toast.makeText(fragment.getActivity(), "没有找到该新闻", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
}
