/*
 * Shows the guide pages, either on first launch or when opened from the about page, which passes
 * "about" in the "enter" extra. onCreate reads the config and the source, skips straight through
 * when the config has no pages, and otherwise sets up the gesture detector, the page indicator,
 * the fragment adapter and the page listener. Leaving goes through enterMain. Unless the source is
 * "about", it first stores the first-launch flag as false and opens MainActivity; either way it
 * finishes.
 */
package com.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Config;
import com.portal.view.ViewPagerIndicator;

import unnamed.GuideGestureListener;
import unnamed.GuidePageChangeListener;
import unnamed.GuidePagerAdapter;
import unnamed.PrefsHelper;

public class UserGuidePageActivity extends BaseActivity{
	private ViewPager viewPager;
	private ViewPagerIndicator indicator;
	/**
	 * Replaced in onCreate by the extra, which is null when absent; "about".equals(null) is false,
	 * so a missing extra counts as a normal start.
	 */
	private String enterSource = "";//进入来源，"about"表示从关于页面进入
	private GestureDetector gestureDetector;
	//应用配置信息
	private Config config;
	public static ViewPagerIndicator getIndicator(UserGuidePageActivity activity){
		return activity.indicator;
	}
	public static ViewPager getViewPager(UserGuidePageActivity activity){
		return activity.viewPager;
	}
	public static String getEnterSource(UserGuidePageActivity activity){
		return activity.enterSource;
	}
	//引导页图片数据源
	final int[] guideImages = new int[]{
			R.drawable.guide1,R.drawable.guide2,
			R.drawable.guide3,R.drawable.guide4,
			R.drawable.guide5
	};
	//初始化ViewPagerIndicator
	private void initIndicator(){
		viewPager =  (ViewPager)findViewById(R.id.guide_view_pager);
		indicator = (ViewPagerIndicator)findViewById(R.id.guide_indicator);
		indicator.setPageCount(config.getGuidPageNum());
		indicator.setCurrentIndex(0);
		indicator.setScrollOffset(0);
	}
	//初始化Adapter--与ViewPager结合
	private void initAdapter(){
		GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager(),config.getGuidPageNum(), enterSource);
		viewPager.setAdapter(adapter);
	}
	//若没有引导页，就直接进入主界面
	private void skipIfNoGuide(){
		// With zero pages a normal start goes on to MainActivity, while a visit from the about
		// page just closes.
		if(config.getGuidPageNum() < 1){
			if(!"about".equals(enterSource)){
				Intent intent = new Intent(this,MainActivity.class);
				startActivity(intent);		
			}
			finish();
		}
	}
	//标识第一次启动
	private void markFirstEnterDone(){
		//key中加入appid以区分不同的应用
		new PrefsHelper(this).writeBoolean("app_first_enter_flag_key" +((PortalApplacation)getApplication()).getConfig().getAppId() , false);
	}
	//为Pager设置监听器
	private void setPageListener(){
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	//进入主界面
	public void enterMain(String EnterSource){
		if(!"about".equals(EnterSource)){
			markFirstEnterDone();
			Intent mainActivity = new Intent(this,MainActivity.class);
			startActivity(mainActivity);
		}
		finish();
		// Runs after finish so the exit uses the hold animation and there is no enter animation.
		overridePendingTransition(0, R.anim.hold);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		// When the detector handles the event, it is passed down as ACTION_CANCEL, so the pager
		// and its children drop the touch instead of acting on it.
		if(gestureDetector.onTouchEvent(ev))
			ev.setAction(MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_page_main);
		//获取信息
		config = ((PortalApplacation)this.getApplication()).getConfig();
		enterSource = getIntent().getStringExtra("enter");
		//如果没有引导页，直接退出
		skipIfNoGuide();
		//手势识别器加入到dispatchevent
		gestureDetector = new GestureDetector(new GuideGestureListener(this));
		//初始化指示条与适配器
		initIndicator();
		initAdapter();
		//设置监听器
		setPageListener();
	}
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back always leaves through enterMain, which finishes the screen before super also
			// handles the key.
			enterMain(enterSource);
		}
		return super.onKeyDown(keyCode, event);
	}
	protected void onDestroy(){
		super.onDestroy();
	}
}
