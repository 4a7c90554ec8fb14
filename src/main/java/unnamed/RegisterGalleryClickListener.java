/*
 * Closes the avatar dialog, then sets temp.jpg in the activity's image folder as the temp file and
 * passes what setTempFile returns to AvatarGalleryClickListener.pickImage.
 */
package unnamed;

import android.view.View;

import com.portal.activity.UserRegisterActivity;

import java.io.File;

/**
 * 上传头像 - 相册: picks an image (request 2), which is then cropped.
 */
public class RegisterGalleryClickListener implements View.OnClickListener {

	final UserRegisterActivity activity;

	public RegisterGalleryClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first so the dialog is gone before the picker opens.
		UserRegisterActivity.getAvatarDialog(activity).dismiss();
		AvatarGalleryClickListener.pickImage(activity, UserRegisterActivity.setTempFile(activity, new File(UserRegisterActivity.getImageDir(activity), "temp.jpg")));
	}
}
