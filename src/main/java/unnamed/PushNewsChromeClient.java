/*
 * Chrome client kept by the push-news activity and installed by PushNewsHandler. Showing a custom
 * view, such as fullscreen video, just uses the default behavior.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.portal.activity.PushNewsDetailsActivity;

public class PushNewsChromeClient extends WebChromeClient {
	
	final PushNewsDetailsActivity activity;
	
	public PushNewsChromeClient (PushNewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}
}
