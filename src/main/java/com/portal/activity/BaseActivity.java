/*
 * Base of every screen. onCreate fetches the app's shared image loader. The other methods give
 * subclasses a themed title bar, one reused network-settings dialog, short toasts, and a default
 * click listener.
 */
package com.portal.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.portal.PortalApplacation;
import com.portal.R;

import unnamed.ImageLoader;
import unnamed.PortalUtils;

/**
 * 界面基类. activity is this screen while it lives and null once it is destroyed, which the
 * handlers check before they touch the screen.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
	public BaseActivity activity;
	public ImageLoader imageLoader;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Every screen gets the same loader object from the application. Its size comes from
		// whichever screen asked first.
		imageLoader = ((PortalApplacation) getApplication()).getImageLoader(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activity = null;
	}

	/**
	 * 标题栏使用主题色
	 */
	public void applyThemeColor() {
		View title = findViewById(R.id.title_layout);
		// Layouts without a title_layout are left unthemed rather than failing.
		if (title != null) {
			title.setBackgroundColor(Color.parseColor(((PortalApplacation) getApplication()).getThemeColor()));
		}
	}

	/**
	 * 网络不可用时提示打开网络设置
	 */
	public void showDialog() {
		// The dialog is built once per activity and reused on later calls.
		if (dialog == null) {
			dialog = PortalUtils.createWifiSettingsDialog(this);
		}
		// Calling this again while the dialog is up does not show a second one.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Does nothing, so subclasses can register this as a listener and override it only when they
	 * handle clicks.
	 */
	@Override
	public void onClick(View view) {
	}
}
