/*
 * Shows a single image, whose address comes from the "image" extra, full screen inside a ViewArea
 * that is added to the layout container. setupViewer must run before setImage because it builds
 * the ImageLoader, with a memory cache capped at 0.25 of the budget and a size limit equal to the
 * longer screen side. The close button finishes the screen, and onDestroy releases the loader and
 * clears its cache.
 */
package com.portal.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.portal.R;
import com.portal.view.ViewArea;

import unnamed.ImageCacheParams;
import unnamed.ImageLoader;
import unnamed.PortalUtils;

public class ShowWebImageActivity extends BaseActivity{
	//显示大图的控件
	private ViewArea viewArea;
	//布局参数
	private LinearLayout.LayoutParams layoutParams;
	//主界面控件
	private View closeButton;
	private LinearLayout container;
	//图片加载器
	private ImageLoader pictureViewer;
	//图片地址
	private String imageUrl;

	private void setupViewer(){
		int width = PortalUtils.getScreenWidth(activity);
		int height = PortalUtils.getScreenHeight(activity);
		ImageCacheParams imageCacheParams = new ImageCacheParams(activity,"thumbs/images");
		imageCacheParams.setMemoryCachePercent(activity, 0.25f);
		// Uses the longer screen side, so the size does not depend on orientation; on a 720x1280
		// screen the loader gets 1280.
		pictureViewer = new ImageLoader(activity,(width > height ? width : height));
		pictureViewer.setImageCache(activity.getSupportFragmentManager(), imageCacheParams);
		pictureViewer.setLoadingImage(R.drawable.loading_bitmap);
		pictureViewer.setFadeIn(true);
	}
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.show_image_close_btn:
			finish();
			break;
		default:
			break;
		}
	}
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, because Android rejects the
		// request afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.show_image);
		imageUrl = getIntent().getStringExtra("image");
		setupViewer();
		closeButton = findViewById(R.id.show_image_close_btn);
		container = (LinearLayout)findViewById(R.id.show_image_container);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		viewArea = new ViewArea(this);
		container.addView(viewArea,layoutParams);
		viewArea.setImage(pictureViewer, imageUrl);
		closeButton.setOnClickListener(this);

	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The loader is released and then its cache is cleared, so images from this screen do not
		// stay in memory.
		pictureViewer.release();
		pictureViewer.clearCache();
	}
}
