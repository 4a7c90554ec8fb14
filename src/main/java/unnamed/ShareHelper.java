/*
 * Shares content through ShareSDK's builder, using either the launcher icon saved to local storage
 * or a remote picture, depending on the share type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.portal.PortalApplacation;
import com.portal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
	
	/**
	 * Writes the launcher icon to the images folder; returns the icon path,
	 * or the storage directory if it could not be written.
	 */
	public static String saveIcon(Context context) {
		Bitmap bimap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		FileOutputStream fos = null;
		PortalApplacation app = (PortalApplacation) context.getApplicationContext();
		String storeDir = app.getStorageDir();
		String path = storeDir;
		String imageDir = storeDir + File.separator + "images";
		File imageFile = new File(imageDir);

		// The images folder is created if missing, and otherwise handed to
		// StreamUtils.cleanDirectory before icon.png is written into it.
		if (!imageFile.exists())
			imageFile.mkdirs();
		else
			StreamUtils.cleanDirectory(storeDir + File.separator + "images");
		
		imageFile = new File(storeDir + File.separator + "images"
				+ File.separator + "icon.png");

		// PNG ignores the quality argument of 100. path switches to the file's absolute path only
		// when compress reports success, so on failure or IOException the storage directory is
		// returned.
		try {
			fos = new FileOutputStream(imageFile);
			if (bimap.compress(Bitmap.CompressFormat.PNG, 100, fos))
				path = imageFile.getAbsolutePath();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		return path;
	}
	
	/**
	 * For type "app" the image is the locally saved icon and the text carries the name and url as
	 * a download link. Any other type uses picUrl and a text ending in url. The title url is set
	 * only when url is non-null, though setUrl and setSiteUrl receive it either way.
	 */
	public static void shareContent(Activity activity, String name, String url, String picUrl, String type) {
		Log.e(ShareHelper.class.getSimpleName(), "==========shareIcon===========" + picUrl);

		// initSDK runs on every call, before the builder is created.
		ShareSDK.initSDK(activity);
		ShareBuilder builder = new ShareBuilder();
		builder.disableSSOWhenAuthorize();
		builder.setNotification(R.drawable.ic_launcher, "示例应用");
		builder.setTitle(name);
		if (url != null)
			builder.setTitleUrl(url);
		builder.setShareContentCustomizeCallback(new ShareContentPopulator(type, name, url));
		if ("app".equals(type)) {
			builder.setImagePath(saveIcon(activity));
			String shareText = "分享一个很棒的应用：" + name + "下载地址：" + url;
			builder.setText(shareText);
		} else {
			builder.setImageUrl(picUrl);
			builder.setText("详情点击:" + url);
		}

		builder.setUrl(url);
		builder.setSite("示例应用");
		builder.setSiteUrl(url);
		builder.setSilent(true);
		builder.show(activity);
	}

}
