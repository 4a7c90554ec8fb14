/*
 * Clicking the camera option closes the avatar dialog, records updateTemp.jpg in the activity's
 * image folder as the camera file and starts the capture. The activity receives the picture with
 * request code 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.portal.activity.UserInfoActivity;

import java.io.File;

/**
 * 上传头像 - 拍照: the camera writes to updateTemp.jpg in the upload folder; the result (request 1)
 * is then cropped.
 */
public class AvatarCameraClickListener implements View.OnClickListener {

	final UserInfoActivity activity;

	public AvatarCameraClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfoActivity.getAvatarDialog(activity).dismiss();
		// Whatever setCameraFile returns is the file the camera app is told to write.
		takePicture(activity, UserInfoActivity.setCameraFile(activity, new File(UserInfoActivity.getImageDir(activity), "updateTemp.jpg")));
	}

	/**
	 * Asks the camera for a picture written to cameraFile (request 1), deleted first so that the
	 * file read back comes from this capture. The register screen's listener uses it too.
	 */
	static void takePicture(Activity activity, File cameraFile) {
		// If the delete fails, the old file stays and may be read as if it came from this capture.
		if (cameraFile.exists())
			cameraFile.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera app write the full picture to the file instead of
		// returning only a thumbnail in the result.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		activity.startActivityForResult(intent, 1);
	}
}
