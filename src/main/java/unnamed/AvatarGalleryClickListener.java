/*
 * Clicking the gallery option closes the avatar dialog, sets temp.jpg in the image folder as the
 * target and opens a chooser for any image type. The answer comes back with request code 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.portal.activity.UserInfoActivity;

import java.io.File;
import java.io.IOException;

/**
 * 上传头像 - 相册: picks an image (request 2), which is then cropped.
 */
public class AvatarGalleryClickListener implements View.OnClickListener {

	final UserInfoActivity activity;

	public AvatarGalleryClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfoActivity.getAvatarDialog(activity).dismiss();
		pickImage(activity, UserInfoActivity.setTempFile(activity, new File(UserInfoActivity.getImageDir(activity), "temp.jpg")));
	}

	/**
	 * Empties tempFile, then asks for an image to be picked into it (request 2). The register
	 * screen's listener uses it too.
	 */
	static void pickImage(Activity activity, File tempFile) {
		// An existing file is replaced by an empty one. A missing file is not created here, and a
		// failed create is only logged before the picker starts anyway.
		if (tempFile.exists()) {
			tempFile.delete();
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("output", Uri.fromFile(tempFile));
		// The chooser wraps the intent, so the user picks the app each time; the result still
		// returns to this activity with request code 2.
		activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
	}
}
