package com.portal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

//用javascript得到电话号码并用javascript拨号
public class PushNewsDetailsActivity$JavascriptCallTelInterface {
	private Context context;
	final PushNewsDetailsActivity activity;
	public PushNewsDetailsActivity$JavascriptCallTelInterface(PushNewsDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	public void showBody(String tel){
		// Called by the injected script for each number found; nothing to do
	}
	
	/**
	 * Opens the dialer with the number filled in; it does not place the call.
	 */
	public void onCallTel(String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		context.startActivity(intent);
	}
}
