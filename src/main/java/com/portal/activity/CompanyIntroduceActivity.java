/*
 * Company introduction page. CompanyPageActivity supplies the layout, the network choice and the
 * bitmap release. CompanyIntroHandler fills the text and the picture through the static accessors,
 * which reach the package-private fields.
 */
package com.portal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.R;

import unnamed.CompanyIntroHandler;

/**
 * 公司介绍: the company's description and picture.
 */
public class CompanyIntroduceActivity extends CompanyPageActivity {

	public static TextView getDescriptionText(CompanyIntroduceActivity activity) {
		return activity.textView;
	}

	public static ImageView getImageView(CompanyIntroduceActivity activity) {
		return activity.imageView;
	}

	public static Bitmap getBitmap(CompanyIntroduceActivity activity) {
		return activity.bitmap;
	}

	/**
	 * Returns its argument so a handler can store a new bitmap and use it in one expression.
	 * Whatever is stored here is recycled in CompanyPageActivity.onDestroy.
	 */
	public static Bitmap setBitmap(CompanyIntroduceActivity activity, Bitmap bitmap) {
		activity.bitmap = bitmap;
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs super.onCreate to have run first, so that the image loader and the activity field
		// are set before the handler can use them.
		showCompanyInfo(R.layout.activity_company_intro, R.id.company_intro_text, R.id.company_intro_image, new CompanyIntroHandler(this));
	}
}
