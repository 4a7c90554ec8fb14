/*
 * Starts the update download when any button of the dialog is clicked. It builds a new web view
 * only to read its user-agent string. It stores that agent plus " Update/" and the version
 * MainHandler saved from newVersion in MainActivity.sharedText. Then it starts AppUpdateService
 * with the download URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.portal.activity.MainActivity;
import com.portal.service.AppUpdateService;

public class UpdateDownloadListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	final String downloadUrl;
	
	public UpdateDownloadListener (MainActivity activity, String downloadUrl) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	} 

	@Override
	public void onClick(DialogInterface dialog, int which) {						
		MainActivity.setWebView(activity, new WebView(activity));
		MainActivity.getWebView(activity).layout(0, 0, 0, 0);
		
		MainActivity.sharedText = MainActivity.getWebView(activity).getSettings().getUserAgentString() + " Update/" + MainActivity.getCurrentUrl(activity);
		
		Intent serviceIntent = new Intent();
		
		serviceIntent.setClass(activity.activity, AppUpdateService.class);
		serviceIntent.putExtra("downloadUrl", downloadUrl);				
		serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		activity.startService(serviceIntent);
	}
}
