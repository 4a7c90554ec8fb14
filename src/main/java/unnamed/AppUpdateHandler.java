/*
 * Acts on update-service messages: what 0 shows the download progress notification, and what 1
 * cancels notification 12 and installs the downloaded file carried in obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.service.AppUpdateService;

import java.io.File;

/**
 * 类名称: AppUpdateHandler  
 * 说明: 更新服务消息处理
 */
public class AppUpdateHandler extends Handler {

	final AppUpdateService service;

	public AppUpdateHandler(AppUpdateService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 显示下载进度通知
		case 0:
			service.showProgressNotification();
			break;
			
		// 下载完成，安装Apk;关闭滚动条
		case 1:
			AppUpdateService.getNotificationManager(service).cancel(12);
			File result = (File) msg.obj;
			service.installApk(result);
			break;
		}
		
	}
}
