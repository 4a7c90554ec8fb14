package com.portal.fragment;

import android.content.Context;
import android.content.Intent;

import com.portal.activity.ShowWebImageActivity;

public class NewsDetailsPageFragment$JavascriptInterface {
	private Context mContext;
	final NewsDetailsPageFragment fragment;
	/** Instantiate the interface and set the context */
	public NewsDetailsPageFragment$JavascriptInterface(NewsDetailsPageFragment fragment,
			Context c) {
		this.fragment = fragment;
		mContext = c;
	}

	/** Opens the clicked web image in ShowWebImageActivity */
	public void openImage(String img) {
		
		Intent intent = new Intent();
		intent.putExtra("image", img);
		intent.setClass(mContext, ShowWebImageActivity.class);
		mContext.startActivity(intent);
	}
}
