package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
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
		UserRegisterActivity.getAvatarDialog(activity).dismiss();
		File cameraFile = UserRegisterActivity.setCameraFile(activity, new File(UserRegisterActivity.getImageDir(activity), "updateTemp.jpg"));
		if (cameraFile.exists())
			cameraFile.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		activity.startActivityForResult(intent, 1);
	}
}
