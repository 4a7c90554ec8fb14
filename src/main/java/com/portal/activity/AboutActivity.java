/*
 * Fills the about screen in two steps through one AboutHandler. Message 207 first carries the
 * saved app info, so something shows at once. When the network is up, FetchAppInfoThread then
 * fetches from the server and reports to the same handler. Offline, the saved copy is all the
 * screen shows.
 */
package com.portal.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.portal.R;

import unnamed.AboutHandler;
import unnamed.AppInfoStore;
import unnamed.FetchAppInfoThread;
import unnamed.HttpUtil;
import unnamed.ScrollToTopListener;

/**
 * 关于: the app's description and QR code, first from the last saved app info, then from the server.
 */
public class AboutActivity extends BaseActivity {
	public TextView descriptionText;
	public ImageView qrCodeImage;
	public ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		applyThemeColor();
		descriptionText = (TextView) findViewById(R.id.about_description);
		qrCodeImage = (ImageView) findViewById(R.id.about_qr_code);
		scrollView = (ScrollView) findViewById(R.id.about_scroll);
		// 点击标题栏回到顶部
		findViewById(R.id.title_layout).setOnClickListener(new ScrollToTopListener(this));

		AboutHandler handler = new AboutHandler(this);
		// The saved info is sent before the fetch starts, so the server's answer reaches the
		// handler later and replaces it.
		handler.obtainMessage(207, AppInfoStore.getSavedAppInfo(this)).sendToTarget();
		if (HttpUtil.isNetworkAvailable(this)) {
			new FetchAppInfoThread(this, handler).start();
		}
	}
}
