package com.portal.activity;

import android.content.Context;
import android.content.Intent;

//点击网页图片时全屏显示
public class PushNewsDetailsActivity$JavascriptInterface {
	private Context context;
	final PushNewsDetailsActivity tempActivity;

	public PushNewsDetailsActivity$JavascriptInterface(PushNewsDetailsActivity activity, Context context) {
		this.tempActivity = activity;
		this.context = context;
	}

	/**
	 * Page script calls this with the clicked image's src, which is passed to ShowWebImageActivity
	 * as "image".
	 */
	public void openImage(String img) {
		Intent intent = new Intent();
		intent.putExtra("image", img);
		intent.setClass(context, ShowWebImageActivity.class);
		context.startActivity(intent);
	}
}
