package unnamed;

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
		File cameraFile = UserInfoActivity.setCameraFile(activity, new File(UserInfoActivity.getImageDir(activity), "updateTemp.jpg"));
		if (cameraFile.exists())
			cameraFile.delete();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		activity.startActivityForResult(intent, 1);
	}
}
