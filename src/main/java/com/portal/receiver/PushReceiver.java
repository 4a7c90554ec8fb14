/*
 * Handles JPush broadcasts by reading the objectType and objectId fields from the push's JSON
 * extra. While the main activity is on top, the alert text is shown in a dialog, and only "news"
 * pushes get a button that opens the item. Otherwise an opened-notification broadcast starts the
 * news detail screen for a non-zero id, or the main activity. Any other broadcast is only logged.
 */
package com.portal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.portal.activity.MainActivity;
import com.portal.activity.PushNewsDetailsActivity;

import org.json.JSONObject;

import unnamed.PortalUtils;

public class PushReceiver extends BroadcastReceiver {
	/**
	 * Returns the objectType field, or an empty string on any exception. Callers can therefore
	 * compare the result with "news" without a null check.
	 */
	private String parseObjectType(String extra) {
		String objectType = "";
		try {
			JSONObject json = new JSONObject(extra);
			objectType = json.getString("objectType");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objectType;
	}

	/**
	 * Returns objectId, or 0 on any exception. The opened-notification branch treats 0 as having
	 * no target and opens the main activity.
	 */
	private long parseObjectId(String extra) {
		long objectId = 0;
		try {
			JSONObject json = new JSONObject(extra);
			objectId = json.getLong("objectId");
		} catch (Exception e) {
		}
		return objectId;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (PortalUtils.isMainActivityTop(context)) {
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String message = bundle.getString(JPushInterface.EXTRA_ALERT);
			Log.v("push", String.valueOf(extra));
			String objectType = this.parseObjectType(extra);
			long objectId = this.parseObjectId(extra);
			if ("news".equals(objectType)) {
				PortalUtils.showPushDialog(context, objectType, objectId, "立即查看", "关闭", message);
			} else {
				PortalUtils.showMessageDialog(context, "确定", message);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			final String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			long objectId = this.parseObjectId(extra);
			String objectType = this.parseObjectType(extra);
			Intent i = null;
			if (objectId == 0) {
				i = new Intent(context, MainActivity.class);
			} else {
				i = new Intent(context, PushNewsDetailsActivity.class);
				i.putExtra("newsId", objectId);
			}
			// NEW_TASK is needed because the receiver's Context is not an activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		} else {
			Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
		}

	}
}
