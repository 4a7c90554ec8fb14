/*
 * Downloads the APK from the service's download URL, then passes the resulting File to the
 * service's handler as what 1, which starts the install.
 */
package unnamed;

import android.os.Message;

import com.portal.service.AppUpdateService;

import java.io.File;

/**
 * 类名称: AppUpdateTask  
 * 说明: 更新任务
 */
public class AppUpdateTask implements Runnable {

	final AppUpdateService service;

	public AppUpdateTask(AppUpdateService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// 下载Apk并通知安装
		File result = service.downloadApk(AppUpdateService.getDownloadUrl(service));
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		AppUpdateService.getHandler(service).sendMessage(msg);
	}
}
