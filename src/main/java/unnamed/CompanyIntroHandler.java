/*
 * Fills the company introduction screen when a message with what 999 arrives on the main thread,
 * carrying a CompanyInfo or null. The description text shows the description in left-aligned black
 * size-14 style, or else a centered placeholder saying no information has been added yet. The
 * picture is loaded from the description picture URL through the application's image loader.
 * Without a URL, a local drawable resource is decoded at screen width by half that height and kept
 * in the activity's bitmap slot until the next replacement.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import com.portal.PortalApplacation;
import com.portal.activity.CompanyIntroduceActivity;
import com.portal.bean.CompanyInfo;

public class CompanyIntroHandler extends Handler {

	final CompanyIntroduceActivity activity;

	public CompanyIntroHandler(CompanyIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 999:
			CompanyInfo companyInfo = (CompanyInfo) msg.obj;
			int width = 0;
			if (companyInfo != null) {
				if (!TextUtils.isEmpty(companyInfo.getDescription())) {
					CompanyIntroduceActivity.getDescriptionText(activity).setGravity(Gravity.LEFT);
					CompanyIntroduceActivity.getDescriptionText(activity).setTextColor(Color.BLACK);
					CompanyIntroduceActivity.getDescriptionText(activity).setTextSize(14);
					CompanyIntroduceActivity.getDescriptionText(activity).setText(companyInfo.getDescription());
				} else {
					CompanyIntroduceActivity.getDescriptionText(activity).setGravity(Gravity.CENTER);
					CompanyIntroduceActivity.getDescriptionText(activity).setTextColor(activity.getResources().getColor(2131230723));
					CompanyIntroduceActivity.getDescriptionText(activity).setTextSize(16);
					CompanyIntroduceActivity.getDescriptionText(activity).setText("暂时未添加信息");
				}

				if (!TextUtils.isEmpty(companyInfo.getDescriptionPicUrl())) {
					PortalApplacation application = (PortalApplacation) activity.getApplication();
					application.getImageLoader(activity.activity).display(companyInfo.getDescriptionPicUrl(), CompanyIntroduceActivity.getImageView(activity));
				} else {
					// The fallback image is sized from the screen: a width of 1080 asks
					// decodeBitmap for 1080 by 540.
					width = PortalUtils.getScreenWidth(activity.activity);
					// The previous bitmap is recycled and the slot cleared before a new one is
					// decoded, so its pixel memory is released before it is replaced.
					if (CompanyIntroduceActivity.getBitmap(activity) != null) {
						CompanyIntroduceActivity.getBitmap(activity).recycle();
						CompanyIntroduceActivity.setBitmap(activity, null);
					}
					CompanyIntroduceActivity.setBitmap(activity, ImageLoader.decodeBitmap(activity.getResources(), 2130837561, width, width / 2));
					CompanyIntroduceActivity.getImageView(activity).setImageBitmap(CompanyIntroduceActivity.getBitmap(activity));
				}
			} else {
				width = PortalUtils.getScreenWidth(activity.activity);
				if (CompanyIntroduceActivity.getBitmap(activity) != null) {
					CompanyIntroduceActivity.getBitmap(activity).recycle();
					CompanyIntroduceActivity.setBitmap(activity, null);
				}
				CompanyIntroduceActivity.setBitmap(activity, ImageLoader.decodeBitmap(activity.getResources(), 2130837561, width, width / 2));
				CompanyIntroduceActivity.getImageView(activity).setImageBitmap(CompanyIntroduceActivity.getBitmap(activity));

				CompanyIntroduceActivity.getDescriptionText(activity).setGravity(Gravity.CENTER);
				CompanyIntroduceActivity.getDescriptionText(activity).setTextColor(activity.getResources().getColor(2131230723));
				CompanyIntroduceActivity.getDescriptionText(activity).setTextSize(16);
				CompanyIntroduceActivity.getDescriptionText(activity).setText("暂时未添加信息");
			}

			break;
		}
	}
}
