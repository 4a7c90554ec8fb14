/*
 * Downloads an APK update on a worker thread and reports progress through a status-bar
 * notification. onStart resets the byte counter, stores the downloadUrl extra and starts an
 * AppUpdateTask on a new Thread. downloadApk writes the file chunk by chunk and sends empty
 * message 0 to handler after the length is known and after every chunk. showProgressNotification
 * draws totalBytes and downloadedBytes into a progress bar, and installApk hands a finished file
 * to the package installer. The static accessors let other classes reach the private URL, handler
 * and notification manager.
 */
package com.portal.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.portal.R;
import com.portal.PortalApplacation;
import com.portal.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.AppUpdateHandler;
import unnamed.AppUpdateTask;
import unnamed.StreamUtils;

public class AppUpdateService extends Service {
	/**
	 * 下载ApK的Url地址
	 */
	private String downloadUrl;
	/**
	 * 状态栏中的通知,用于显示下载的通知信息
	 */
	private NotificationManager notificationManager;
	/**
	 * 已下载的字节数
	 */
	private int downloadedBytes = 0;
	/**
	 * 即将下载的ApK文件的总字节数
	 */
	private int totalBytes = 0;

	private Handler handler = new AppUpdateHandler(this);

	public static NotificationManager getNotificationManager(AppUpdateService service) {
		return service.notificationManager;
	}

	public static String getDownloadUrl(AppUpdateService service) {
		return service.downloadUrl;
	}

	public static Handler getHandler(AppUpdateService service) {
		return service.handler;
	}

	/**
	 * 显示一个进度条Notification
	 */
	public void showProgressNotification() {
		// 创建一个通知
		Notification notification = new Notification(android.R.drawable.stat_sys_download, "开始下载", System.currentTimeMillis());
		// 指定该通知使用的图标
		notification.icon = android.R.drawable.stat_sys_download;
		// 指定该通知展示的View
		notification.contentView = new RemoteViews(getPackageName(), R.layout.update_app_notify);
		// 根据totalBytes来设置progressBar的Max,用当前的downloadedBytes来设置progressBar的progress
		notification.contentView.setProgressBar(R.id.down_pb, totalBytes, downloadedBytes, false);
		// 指定该通知被单击之后的事件
		notification.contentIntent = PendingIntent
				.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
		// 点击后自动清除
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 向系统注册通知
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Every call posts under the same id, 12. Each repost therefore replaces the earlier
		// notification, updating one progress bar instead of stacking new ones.
		notificationManager.notify(12, notification);
	}

	/**
	 * 安装下载后的ApK文件
	 */
	public void installApk(File file) {
		// Opens the file as a file URI with the APK MIME type. NEW_TASK is added because a Service
		// is not an activity context.
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 下载ApK文件
	 */
	public File downloadApk(String downloadUrl) {
		// The name is the current millisecond count followed by "update.apk", so each run writes a
		// new file name.
		String apkName = System.currentTimeMillis() + "update.apk";
		String rootFolder = ((PortalApplacation) getApplication()).getStorageDir();
		File appFolder = new File(rootFolder + File.separator + "app");
		// A missing "app" folder under the storage directory is created. An existing one is passed
		// to StreamUtils.cleanDirectory before the new file is opened.
		if (!appFolder.exists()) {
			appFolder.mkdirs();
		} else {
			StreamUtils.cleanDirectory(rootFolder + File.separator + "app");
		}

		File apkFile = new File(rootFolder + File.separator + "app" + File.separator + apkName);
		try {
			URL url = new URL(downloadUrl);
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("User-agent", MainActivity.sharedText);
				inputStream = conn.getInputStream();
				outputStream = new FileOutputStream(apkFile);
				byte[] buffer = new byte[1024 * 10];
				int readByte = 0;

				conn.connect();
				// A status of 400 or above only shows a toast. The file created above is still
				// returned, with no bytes written.
				if (conn.getResponseCode() >= 400) {
					Toast.makeText(this, "连接超时", Toast.LENGTH_SHORT).show();
				} else {
					// getContentLength gives -1 when the server sends no length, and that value
					// then becomes the progress bar's maximum.
					this.totalBytes = conn.getContentLength();
					handler.sendEmptyMessage(0);
					// Each pass sleeps 50 ms, then reads up to 10 KB, appends it to the file, adds
					// it to downloadedBytes and posts message 0. The loop ends when read returns 0
					// or -1.
					for (double i = 0; i <= 100;) {
						try {
							Thread.sleep(50L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (inputStream != null && (readByte = inputStream.read(buffer)) > 0) {
							outputStream.write(buffer, 0, readByte);
							downloadedBytes += readByte;
							handler.sendEmptyMessage(0);
						} else {
							break;
						}
					}
				}
				conn.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Both streams are closed here even when the transfer threw an IOException.
				try {
					if (outputStream != null) outputStream.close();
					if (inputStream != null) inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// The File is returned on every path, including a malformed URL or a failed request, so
		// callers get a path whether or not data arrived.
		return apkFile;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			// Progress restarts at zero for each start request. A null intent starts no download.
			downloadedBytes = 0;
			downloadUrl = intent.getStringExtra("downloadUrl");
			new Thread(new AppUpdateTask(this)).start();
		}
	}

}
