/*
 * Fills the contact-us screen when a message with what 999 brings a CompanyInfo or null. The
 * contact text shows the contact-us string left-aligned in black at size 14, or otherwise a
 * centered size-16 placeholder saying nothing has been added yet. The image comes from the
 * contact-us URL through the application's image loader. Without a URL, a local drawable is
 * decoded at screen width by half that height into the activity's bitmap slot and shown.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import com.portal.PortalApplacation;
import com.portal.activity.ConnectUsActivity;
import com.portal.bean.CompanyInfo;

public class ConnectUsHandler extends Handler {

	final ConnectUsActivity activity;

	public ConnectUsHandler(ConnectUsActivity activity) {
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
				if (!TextUtils.isEmpty(companyInfo.getContactUs())) {
					ConnectUsActivity.getContactTitleText(activity).setGravity(Gravity.LEFT);
					ConnectUsActivity.getContactTitleText(activity).setTextColor(Color.BLACK);
					ConnectUsActivity.getContactTitleText(activity).setTextSize(14);
					ConnectUsActivity.getContactTitleText(activity).setText(companyInfo.getContactUs());
				} else {
					// Empty contact text falls back to the same placeholder style used when no
					// CompanyInfo arrives at all.
					ConnectUsActivity.getContactTitleText(activity).setGravity(Gravity.CENTER);
					ConnectUsActivity.getContactTitleText(activity).setTextColor(activity.getResources().getColor(2131230723));
					ConnectUsActivity.getContactTitleText(activity).setTextSize(16);
					ConnectUsActivity.getContactTitleText(activity).setText("暂时未添加信息");
				}

				if (!TextUtils.isEmpty(companyInfo.getContactUsUrl())) {
					PortalApplacation application = (PortalApplacation) activity.getApplication();
					application.getImageLoader(activity.activity).display(companyInfo.getContactUsUrl(), ConnectUsActivity.getImageView(activity));
				} else {
					// Fallback size comes from the screen: a width of 720 decodes at 720 by 360.
					width = PortalUtils.getScreenWidth(activity.activity);
					// The old bitmap is recycled and the slot nulled before decoding, so repeated
					// messages release the earlier bitmap's pixel memory.
					if (ConnectUsActivity.getBitmap(activity) != null) {
						ConnectUsActivity.getBitmap(activity).recycle();
						ConnectUsActivity.setBitmap(activity, null);
					}
					ConnectUsActivity.setBitmap(activity, ImageLoader.decodeBitmap(activity.getResources(), 2130837561, width, width / 2));
					ConnectUsActivity.getImageView(activity).setImageBitmap(ConnectUsActivity.getBitmap(activity));
				}
			} else {
				width = PortalUtils.getScreenWidth(activity.activity);
				if (ConnectUsActivity.getBitmap(activity) != null) {
					ConnectUsActivity.getBitmap(activity).recycle();
					ConnectUsActivity.setBitmap(activity, null);
				}
				ConnectUsActivity.setBitmap(activity, ImageLoader.decodeBitmap(activity.getResources(), 2130837561, width, width / 2));
				ConnectUsActivity.getImageView(activity).setImageBitmap(ConnectUsActivity.getBitmap(activity));

				ConnectUsActivity.getContactTitleText(activity).setGravity(Gravity.CENTER);
				ConnectUsActivity.getContactTitleText(activity).setTextColor(activity.getResources().getColor(2131230723));
				ConnectUsActivity.getContactTitleText(activity).setTextSize(16);
				ConnectUsActivity.getContactTitleText(activity).setText("暂时未添加信息");
			}

			break;
		}
	}
}
