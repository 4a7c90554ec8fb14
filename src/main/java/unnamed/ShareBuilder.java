/*
 * Setters only store values, and nothing is read until a platform is tapped, so they can run in
 * any order before that tap. show() must run before any click, since it stores the context and the
 * panel that onPlatformClick and share() use. Calling show() again replaces both, so one instance
 * serves one panel at a time.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.PlatformGridView;

import com.portal.R;

/**
 * 一键分享. show() opens the share panel (the platforms of ShareSDK) in a dialog. The tapped platform
 * gets the content set here, adjusted for it by the PlatformShareCustomizer, and shares it; a
 * notification with the given icon and title tells that sharing has started. Unless silent, the
 * text can be edited before it is shared.
 */
public class ShareBuilder implements PlatformGridView.OnPlatformClickListener {

	/**
	 * Notification channel id; on API 26 and later the notification goes to this channel, which is
	 * named after the notification title.
	 */
	private static final String CHANNEL = "share";

	private String title;
	private String titleUrl;
	private String text;
	private String imagePath;
	private String imageUrl;
	private String url;
	private String site;
	private String siteUrl;
	private boolean silent;
	/** Kept for the platforms' authorization; ShareSDK's stand-in platforms sign in to nothing. */
	private boolean ssoDisabled;
	/**
	 * Stays 0 until setNotification is called, and is read only when notificationTitle is set.
	 */
	private int notificationIcon;
	private String notificationTitle;
	private PlatformShareCustomizer customizer;
	private Context context;
	private Dialog panel;

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setShareContentCustomizeCallback(PlatformShareCustomizer customizer) {
		this.customizer = customizer;
	}

	public void show(Context context) {
		this.context = context;
		PlatformGridView grid = new PlatformGridView(context);
		grid.setOnPlatformClickListener(this);
		// The cancel button has no listener, so cancelling just closes the panel and nothing is
		// shared.
		panel = new AlertDialog.Builder(context).setTitle(R.string.share_to).setView(grid)
				.setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public void onPlatformClick(final Platform platform) {
		// The grid panel is closed before sharing or editing, so only one dialog is open at a
		// time.
		panel.dismiss();
		if (silent) {
			share(platform, text);
			return;
		}
		// The editor starts with the preset text; a null text leaves it empty.
		final EditText editor = new EditText(context);
		editor.setText(text);
		new AlertDialog.Builder(context).setTitle(R.string.share).setView(editor)
				.setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The text is read when the share button is pressed, so edits made in the
						// dialog are what gets shared.
						share(platform, editor.getText().toString());
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private void share(Platform platform, String shareText) {
		Platform.ShareParams params = new Platform.ShareParams();
		// Title falls back to site: with title null, the site name is used as the title.
		params.setTitle(title != null ? title : site);
		params.setText(shareText);
		// The link prefers url, then titleUrl, then siteUrl: with only titleUrl and siteUrl set,
		// titleUrl wins.
		params.setUrl(url != null ? url : titleUrl != null ? titleUrl : siteUrl);
		params.setImageUrl(imageUrl);
		params.setImagePath(imagePath);
		// The customizer runs after the defaults are filled, so it can override any field for one
		// platform.
		if (customizer != null) {
			customizer.customizeShareParams(platform, params);
		}
		if (notificationTitle != null) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= 26) {
				// Channels exist only from API 26, so older versions skip this call.
				manager.createNotificationChannel(new NotificationChannel(CHANNEL, notificationTitle,
						NotificationManager.IMPORTANCE_LOW));
			}
			// The string resource id also serves as the notification id, so a second share
			// replaces the first notification instead of adding one.
			manager.notify(R.string.sharing, new NotificationCompat.Builder(context, CHANNEL)
					.setSmallIcon(notificationIcon).setContentTitle(notificationTitle)
					.setContentText(context.getString(R.string.sharing)).setAutoCancel(true).build());
		}
		// The share starts last, after the notification, so the notification is posted even if the
		// platform then fails.
		platform.share(params);
	}
}
