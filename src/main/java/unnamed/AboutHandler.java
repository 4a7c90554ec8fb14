/*
 * Shows app info on the about screen once it arrives on the main thread. A message with what 207
 * carries an AppInfo. A non-empty description goes into the description text in left-aligned black
 * size-14 style, and a non-empty QR code URL is passed to the activity's image loader to fill the
 * QR image.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import com.portal.activity.AboutActivity;
import com.portal.bean.AppInfo;

public class AboutHandler extends Handler {

	final AboutActivity activity;

	public AboutHandler(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Does nothing when the activity's own activity field is null or finishing, so late
		// results never touch views of a closing screen.
		if (activity.activity == null || activity.activity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 207:
			AppInfo appInfo = (AppInfo) msg.obj;
			// A null AppInfo, or empty fields, leave the views exactly as they were; there is no
			// placeholder here.
			if (appInfo != null) {
				if (!TextUtils.isEmpty(appInfo.getDescription())) {
					activity.descriptionText.setGravity(Gravity.LEFT);
					activity.descriptionText.setTextColor(Color.BLACK);
					activity.descriptionText.setTextSize(14);
					activity.descriptionText.setText(appInfo.getDescription());
				}

				if (!TextUtils.isEmpty(appInfo.getQRCodeUrl())) {
					activity.imageLoader.display(appInfo.getQRCodeUrl(), activity.qrCodeImage);
				}
			}

			break;
		}
	}
}
