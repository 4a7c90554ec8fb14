/*
 * Contact page. It reuses the CompanyPageActivity flow with its own layout and ConnectUsHandler.
 * That handler reaches the text view, the image view and the placeholder bitmap through the static
 * accessors below.
 */
package com.portal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.R;

import unnamed.ConnectUsHandler;

/**
 * 联系我们: how to reach the company, as text and picture.
 */
public class ConnectUsActivity extends CompanyPageActivity {

	public static TextView getContactTitleText(ConnectUsActivity activity) {
		return activity.textView;
	}

	public static ImageView getImageView(ConnectUsActivity activity) {
		return activity.imageView;
	}

	public static Bitmap getBitmap(ConnectUsActivity activity) {
		return activity.bitmap;
	}

	/**
	 * Returns the bitmap it stores so a handler can chain the call. The stored bitmap is recycled
	 * when the screen is destroyed.
	 */
	public static Bitmap setBitmap(ConnectUsActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which has set the fields the handler relies on.
		showCompanyInfo(R.layout.activity_connect_us, R.id.connect_us_text, R.id.connect_us_image, new ConnectUsHandler(this));
	}
}
