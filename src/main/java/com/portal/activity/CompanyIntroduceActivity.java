package com.portal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;

import unnamed.CompanyIntroHandler;
import unnamed.FetchCompanyInfoThread;
import unnamed.HttpUtil;

/**
 * 公司介绍: the company's description and picture, from the server when online, else from the
 * company info the app holds.
 */
public class CompanyIntroduceActivity extends BaseActivity {
	private TextView descriptionText;
	private ImageView imageView;
	/** the placeholder picture shown when there is no picture URL */
	private Bitmap bitmap;

	public static TextView getDescriptionText(CompanyIntroduceActivity activity) {
		return activity.descriptionText;
	}

	public static ImageView getImageView(CompanyIntroduceActivity activity) {
		return activity.imageView;
	}

	public static Bitmap getBitmap(CompanyIntroduceActivity activity) {
		return activity.bitmap;
	}

	public static Bitmap setBitmap(CompanyIntroduceActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_intro);
		applyThemeColor();
		descriptionText = (TextView) findViewById(R.id.company_intro_text);
		imageView = (ImageView) findViewById(R.id.company_intro_image);

		CompanyIntroHandler handler = new CompanyIntroHandler(this);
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
