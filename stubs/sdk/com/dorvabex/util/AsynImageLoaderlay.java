/*
 * Stand-in for the dorvabex ad SDK's background loader (the ad SDK is served by no registry):
 * downloads the picture in the background and sets it as the layout's background.
 */
package com.dorvabex.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.LinearLayout;

public class AsynImageLoaderlay extends AsyncTask<Void, Void, Bitmap> {
	private final LinearLayout layout;
	private final String url;

	public AsynImageLoaderlay(LinearLayout layout, String url) {
		this.layout = layout;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return AsynImageLoader.download(url);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			layout.setBackgroundDrawable(new BitmapDrawable(layout.getResources(), bitmap));
	}
}
