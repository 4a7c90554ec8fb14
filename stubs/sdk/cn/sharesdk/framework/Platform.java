/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is served by no registry; platform
 * sign-in and servers are not rebuilt). share hands the content to the device's share chooser
 * (ACTION_SEND, text/plain: subject = title; text = text, then the link and the picture's address
 * when the text lacks them), titled with the platform's name, and logs "share to <name>" under the tag
 * "ShareSDK".
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Platform {

	private final Context context;
	private final String name;
	private final int sortId;

	Platform(Context context, String name, int sortId) {
		this.context = context;
		this.name = name;
		this.sortId = sortId;
	}

	public String getName() {
		return name;
	}

	public int getSortId() {
		return sortId;
	}

	/**
	 * ShareSDK's own share posts to the platform and reports the outcome to a
	 * PlatformActionListener; this stub only opens the chooser and reports no outcome.
	 */
	public void share(ShareParams params) {
		StringBuilder text = new StringBuilder(params.text == null ? "" : params.text);
		appendIfMissing(text, params.url);
		appendIfMissing(text, params.imageUrl != null ? params.imageUrl : params.imagePath);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.title);
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		Intent chooser = Intent.createChooser(send, name);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.i("ShareSDK", "share to " + name + ": " + text);
		context.startActivity(chooser);
	}

	private static void appendIfMissing(StringBuilder text, String part) {
		if (part != null && part.length() > 0 && text.indexOf(part) < 0) {
			text.append(text.length() > 0 ? "\n" : "").append(part);
		}
	}

	/** What one share sends. */
	public static class ShareParams {
		private String title;
		private String text;
		private String url;
		private String imageUrl;
		private String imagePath;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}
	}
}
