/*
 * Shared flow of the company pages. A subclass calls showCompanyInfo from onCreate with its
 * layout, view ids and handler. The handler then gets the company info, either from
 * FetchCompanyInfoThread or straight from the application when offline. The subclass handler
 * stores the placeholder bitmap, and onDestroy frees it.
 */
package com.portal.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.PortalApplacation;

import unnamed.FetchCompanyInfoThread;
import unnamed.HttpUtil;

/**
 * A screen of the company info (introduction, contact us): a text and a picture, from the server
 * when online, else from the company info the app holds.
 */
abstract class CompanyPageActivity extends BaseActivity {
	TextView textView;
	ImageView imageView;
	/** the placeholder picture shown when there is no picture URL */
	Bitmap bitmap;

	/**
	 * Shows the layout, then hands the company info to the screen's handler (message 999).
	 */
	void showCompanyInfo(int layoutId, int textId, int imageId, Handler handler) {
		// The layout must be set before the views are looked up, and the views before any message
		// can reach the handler.
		setContentView(layoutId);
		applyThemeColor();
		textView = (TextView) findViewById(textId);
		imageView = (ImageView) findViewById(imageId);

		if (HttpUtil.isNetworkAvailable(this)) {
			new FetchCompanyInfoThread(this, handler).start();
		} else {
			// The application holds the company info only after some screen has called
			// setCompanyInfo, so this message may carry null.
			handler.obtainMessage(999, ((PortalApplacation) getApplication()).getCompanyInfo()).sendToTarget();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			// recycle frees the pixel memory now instead of waiting for garbage collection. The
			// field is then cleared so a later check cannot reach a recycled bitmap.
			bitmap.recycle();
			bitmap = null;
		}
	}
}
