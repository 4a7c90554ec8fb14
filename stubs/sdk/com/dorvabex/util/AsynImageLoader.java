/*
 * Stand-in for the dorvabex ad SDK's image loader (the ad SDK is served by no registry): downloads
 * the picture in the background and shows it in the ImageView.
 */
package com.dorvabex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsynImageLoader extends AsyncTask<Void, Void, Bitmap> {
	private final ImageView imageView;
	private final String url;

	public AsynImageLoader(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}

	/** The decoded picture at url, or null when it can't be had. */
	static Bitmap download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(6000);
			connection.setReadTimeout(6000);
			try {
				InputStream in = connection.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return download(url);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}
}
