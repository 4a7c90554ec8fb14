/*
 * Chrome client for the news details web view. It holds the fragment reference and adds nothing to
 * full-screen custom views beyond the default handling.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.portal.fragment.NewsDetailsPageFragment;

/**
 * 类名称: NewsDetailsChromeClient  
 * 说明: newsDetail 详情控制
 */
public class NewsDetailsChromeClient extends WebChromeClient{
	
	final NewsDetailsPageFragment fragment;
	
    public NewsDetailsChromeClient(NewsDetailsPageFragment fragment){
			super();
			this.fragment = fragment;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		
	}
}
