/*
 * Runs the full-screen start-up screen. It sets up push, clears the local database when the stored
 * app or database version differs from the current one, records the screen width, and then starts
 * loading threads chosen by network state. A WelcomeHandler built with the activity gets a delayed
 * message 1.5 s later as well as the company-info thread's messages. The static wrappers let it
 * and the threads call private methods.
 */
package com.portal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.CompanyInfo;

import unnamed.ApiEndpoints;
import unnamed.FetchAppInfoThread;
import unnamed.FetchCompanyInfoThread;
import unnamed.HttpUtil;
import unnamed.LoadSavedInfoThread;
import unnamed.PortalDatabase;
import unnamed.PortalUtils;
import unnamed.PrefsHelper;
import unnamed.WelcomeHandler;

public class WelcomeActivity extends InstrumentedActivity{
	
	private final int guideMessageId = 400; 
	private final int adsMessageId = 200;

	private Handler handler;
	private long startTime;


	public WelcomeActivity(){
		handler = new WelcomeHandler(this);
	}
	
	private boolean isFirstEnter(){
		PrefsHelper prefsHelper = new PrefsHelper(this);
		// The flag key includes the app id, so different app ids keep separate first-enter flags,
		// and a key never written reads as true.
		String key = "app_first_enter_flag_key"+((PortalApplacation) this.getApplication()).getConfig().getAppId();
		return prefsHelper.readBoolean(key,true);	
	}
	public static boolean isFirstEnter(WelcomeActivity activity){
		return activity.isFirstEnter();
	}
	
	//jPush初始化
	private void initJPush(){
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}
	
	private void loadCompanyInfo(){
		CompanyInfo companyInfo = PortalDatabase.getInstance(this).getCompanyInfo();
		if(companyInfo != null){
			((PortalApplacation) this.getApplication()).setCompanyInfo(companyInfo);
		}
	}
	public static void loadCompanyInfo(WelcomeActivity activity){
		activity.loadCompanyInfo();
	}
	private void migrateDatabase(){
		PrefsHelper prefsHelper = new PrefsHelper(this,"elnodor_last_config");
		// Missing values read as 1, so on a fresh install the stored database version 1 differs
		// from 3, the database is deleted and the current versions are written. For stored 5/3 and
		// current 6/3 the app versions differ, so the same happens and 6 is saved.
		int lastAppVersion = prefsHelper.readInt("app_version", 1);
		int lastDatabaseVersion = prefsHelper.readInt("database_version", 1);
		int currentAppVersion = ((PortalApplacation) this.getApplication()).getVersionCode();
		int currentDatabaseVersion = 3;
		if(lastAppVersion!=currentAppVersion || lastDatabaseVersion!=currentDatabaseVersion){
			//清除原数据库
			this.deleteDatabase("portal.db");
			//将新版本号写入配置
			prefsHelper.writeInt("app_version", currentAppVersion);
			prefsHelper.writeInt("database_version", currentDatabaseVersion);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏设置
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.welcome);
		
		//初始化jpush
		initJPush();
		//如果是应用或数据库版本号升级了,则需要清除数据库
		migrateDatabase();

		ApiEndpoints.screenWidth = PortalUtils.getScreenWidth(this);
		
		startTime = System.currentTimeMillis();
		// Offline, only LoadSavedInfoThread runs. Online, both fetch threads start, and only the
		// company-info thread gets the handler.
		if(!HttpUtil.isNetworkAvailable(this)){
			new LoadSavedInfoThread(this).start();
		}else{
			new FetchAppInfoThread(this,null).start();
			new FetchCompanyInfoThread(this,handler).start();
		}
		
		// Sent in both network branches, 1500 ms after this point.
		handler.sendEmptyMessageDelayed(adsMessageId, 1500);
	}


}
