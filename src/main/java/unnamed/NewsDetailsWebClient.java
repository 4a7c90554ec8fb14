/*
 * Web view client for the news details page. When a page finishes, it unblocks network images, has
 * the fragment inject its image-click and telephone-link scripts, and hides the progress bar. tel:
 * links open the dialer instead of loading.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.portal.fragment.NewsDetailsPageFragment;
import com.umeng.socom.Log;

/**
 * 类名称: NewsDetailsWebClient  
 * 说明: Web配置
 */
public class NewsDetailsWebClient extends WebViewClient {

	final NewsDetailsPageFragment fragment;

	public NewsDetailsWebClient(NewsDetailsPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		
		fragment.callInjectImageClickScript();
		fragment.callInjectTelLinkScript();
		
		if(fragment.getProgressBar() != null)
			fragment.getProgressBar().setVisibility(View.GONE);
			
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = false;
		Log.d("shouldOverrideUrlLoading", "url : " + url);
		// Returning true consumes tel: URLs so the web view does not load them. ACTION_DIAL opens
		// the dial screen with the number filled in and places no call.
		if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			fragment.startActivity(intent);
			result = true;
		} else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}
}
