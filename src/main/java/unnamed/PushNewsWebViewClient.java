/*
 * Web view client for pushed news. When a page finishes, it lifts the image block, injects the
 * activity's image and phone scripts and hides the progress bar. It also sends tel: links to the
 * dialer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.portal.activity.PushNewsDetailsActivity;

public class PushNewsWebViewClient extends WebViewClient {
	
	final PushNewsDetailsActivity activity;
	
	public PushNewsWebViewClient (PushNewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		view.getSettings().setBlockNetworkImage(false);
		// Both injections run on every finished page, including pages reached by following links.
		PushNewsDetailsActivity.injectImageScriptFor(activity);
		PushNewsDetailsActivity.injectTelScriptFor(activity);
		
		if (PushNewsDetailsActivity.getProgressBar(activity) != null) {
			PushNewsDetailsActivity.getProgressBar(activity).setVisibility(View.GONE);
		}
	}
		
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Only URLs that start with "tel:" dial; other URLs get the default handling.
		boolean overrided = false;
		
		// phone links open the dialer instead of loading in the page
		if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			overrided = true;
			
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			// Returning true keeps the web view from loading the link.
			activity.startActivity(phoneIntent);
		} else {
			overrided = super.shouldOverrideUrlLoading(view, url);
		}
		
		return overrided;
	}
}
