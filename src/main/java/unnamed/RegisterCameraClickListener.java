/*
 * Closes the avatar dialog, then sets updateTemp.jpg in the activity's image folder as the camera
 * file and passes what setCameraFile returns to AvatarCameraClickListener.takePicture.
 */
package unnamed;

import android.view.View;

import com.portal.activity.UserRegisterActivity;

import java.io.File;

/**
 * 上传头像 - 拍照: the camera writes to updateTemp.jpg in the upload folder; the result (request 1)
 * is then cropped.
 */
public class RegisterCameraClickListener implements View.OnClickListener {

	final UserRegisterActivity activity;

	public RegisterCameraClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first so the dialog is gone before the camera screen opens.
		UserRegisterActivity.getAvatarDialog(activity).dismiss();
		AvatarCameraClickListener.takePicture(activity, UserRegisterActivity.setCameraFile(activity, new File(UserRegisterActivity.getImageDir(activity), "updateTemp.jpg")));
	}
}
