/*
 * Fills in the company info, then reads the saved AppInfo and puts it and its download URL on the
 * application object, all off the UI thread.
 */
package unnamed;

import com.portal.PortalApplacation;
import com.portal.activity.WelcomeActivity;
import com.portal.bean.AppInfo;

/**
 * Offline start: loads the company info and app info saved by earlier runs, while the welcome
 * screen waits for its delay.
 */
public class LoadSavedInfoThread extends Thread {

	final WelcomeActivity activity;

	public LoadSavedInfoThread(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		WelcomeActivity.loadCompanyInfo(activity);
		AppInfo appInfo = AppInfoStore.getSavedAppInfo(activity);
		PortalApplacation app = (PortalApplacation) activity.getApplication();
		app.setAppInfo(appInfo);
		// appInfo is used without a null check, so getSavedAppInfo has to return an object here.
		app.setDownloadUrl(appInfo.getDownloadUrl());
	}
}
