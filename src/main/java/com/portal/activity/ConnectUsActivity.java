package com.portal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;

import unnamed.ConnectUsHandler;
import unnamed.FetchCompanyInfoThread;
import unnamed.HttpUtil;

/**
 * 联系我们: how to reach the company, as text and picture, from the server when online, else from the
 * company info the app holds.
 */
public class ConnectUsActivity extends BaseActivity {
	private TextView contactTitleText;
	private ImageView imageView;
	/** the placeholder picture shown when there is no picture URL */
	private Bitmap bitmap;

	public static TextView getContactTitleText(ConnectUsActivity activity) {
		return activity.contactTitleText;
	}

	public static ImageView getImageView(ConnectUsActivity activity) {
		return activity.imageView;
	}

	public static Bitmap getBitmap(ConnectUsActivity activity) {
		return activity.bitmap;
	}

	public static Bitmap setBitmap(ConnectUsActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_us);
		applyThemeColor();
		contactTitleText = (TextView) findViewById(R.id.connect_us_text);
		imageView = (ImageView) findViewById(R.id.connect_us_image);

		ConnectUsHandler handler = new ConnectUsHandler(this);
		if (HttpUtil.isNetworkAvailable(this)) {
			new FetchCompanyInfoThread(this, handler).start();
		} else {
			handler.obtainMessage(999, ((PortalApplacation) getApplication()).getCompanyInfo()).sendToTarget();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
