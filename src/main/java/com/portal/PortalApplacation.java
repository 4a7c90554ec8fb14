/*
 * Keeps one copy of the state every screen reads, for the life of the process. onCreate reads the
 * config first, then starts AccountManager and CrashHandler, so getConfig holds a value before any
 * screen opens. The user, app info, company info and download link are null until a screen stores
 * them through the setters. The image loader is built on the first request and then shared by all
 * screens. clearCache moves the slow clearing onto a worker thread and returns to the main thread
 * for the notice.
 */
package com.portal;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.BMapManager;
import com.portal.bean.AppInfo;
import com.portal.bean.CompanyInfo;
import com.portal.bean.Config;
import com.portal.bean.User;

import java.io.File;

import unnamed.AccountManager;
import unnamed.CacheClearedToast;
import unnamed.ClearDataTask;
import unnamed.CrashHandler;
import unnamed.ImageLoader;
import unnamed.PortalUtils;

/**
 * 应用程序: loads the config from assets/data.json, installs the crash handler and holds what the
 * screens share (session user, app info, company info, the app's download link, the image loader).
 */
public class PortalApplacation extends Application {
	/**
	 * BaseActivity.applyThemeColor feeds this to Color.parseColor on every screen, so it must stay
	 * a colour string that method accepts, such as this #RRGGBB form.
	 */
	private static final String THEME_COLOR = "#1E88E5";
	public BMapManager mapManager;
	private Config config;
	private User user;
	private AppInfo appInfo;
	private CompanyInfo companyInfo;
	/** 应用下载地址, used as the link when the app is shared */
	private String downloadUrl;
	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		config = PortalUtils.loadConfig(this);
		AccountManager.getInstance().init(this);
		CrashHandler.getInstance().init(this);
	}

	public Config getConfig() {
		return config;
	}

	public User getSessionUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(CompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getVersionCode() {
		try {
			// Returns 0 if the package manager cannot find this app's own package, so callers get
			// a number in every case.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public String getThemeColor() {
		return THEME_COLOR;
	}

	/**
	 * 应用的存储目录 (crash logs, downloaded updates, shared images)
	 */
	public String getStorageDir() {
		// getExternalFilesDir returns null when external storage is not mounted, so the app's
		// internal files directory is used instead and the returned path is never null.
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		return dir.getAbsolutePath();
	}

	public ImageLoader getImageLoader(FragmentActivity activity) {
		// Only the first call builds the loader, and BaseActivity.onCreate makes that call for
		// every screen. The width of the first screen to open is kept, and the activity passed on
		// later calls is ignored.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(this, PortalUtils.getScreenWidth(activity));
		}
		return imageLoader;
	}

	/**
	 * 清除缓存: clears the cached data and files off the UI thread, then says so.
	 */
	public void clearCache() {
		// The handler is tied to the main looper, so CacheClearedToast runs on the UI thread, and
		// it runs only after ClearDataTask.run has returned on the worker thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				new ClearDataTask(PortalApplacation.this).run();
				handler.post(new CacheClearedToast(PortalApplacation.this));
			}
		}).start();
	}
}
