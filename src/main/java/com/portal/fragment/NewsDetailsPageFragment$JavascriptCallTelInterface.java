package com.portal.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NewsDetailsPageFragment$JavascriptCallTelInterface {
		final NewsDetailsPageFragment fragment;
	   private Context mContext;

	   /** Instantiate the interface and set the context */
	   public NewsDetailsPageFragment$JavascriptCallTelInterface(NewsDetailsPageFragment fragment,Context c) {
		  this.fragment=fragment;
	       mContext = c;
	   }

	   /** Called by the injected script for each phone number found; does nothing. */
	   public void showBody(String tel) {
	   }
	   public void onCallTel(String p)
	   {
			Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+p));
			mContext.startActivity(callIntent);
	   }
	   
}
