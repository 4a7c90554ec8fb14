/*
 * On each start, stores the device id in Glob and builds the four endpoint URLs from
 * Glob.ADVERTISEMENT_URL. It then sets Glob.APP_ID, preferring the asset data.json over manifest
 * meta-data. All of its results go into Glob's static fields.
 */
package com.dorvabex;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorvabex.util.ParseUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MyService extends Service {

	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("ssssssss", "ss");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission.
		Glob.DEVICE_ID = tm.getDeviceId();
		Glob.REQUEST_ADVERTISEMENT_URL = Glob.ADVERTISEMENT_URL + "/ads";
		Glob.SHOW_ADVERTISEMENT_URL = Glob.ADVERTISEMENT_URL + "/viewad";
		Glob.CLICKE_ADVERTISEMENT_URL = Glob.ADVERTISEMENT_URL + "/clickad";
		Glob.ADVERTISEMENT_STATE = Glob.ADVERTISEMENT_URL + "/getappstatus";

		InputStream is = null;
		try {
			is = getResources().getAssets().open("data.json");
		} catch (IOException e) {

			e.printStackTrace();
		}
		if (is != null) {
			Log.e("data", "不等于空");
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(ParseUtils.read(is));
				// If the qyadms.appid key is missing or null, APP_ID keeps its previous value.
				if (!jsonObject.isNull("qyadms.appid")) {
					Glob.APP_ID = jsonObject.getString("qyadms.appid");
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}

		} else {
			Log.e("data", "是空");
			// Without data.json, APP_ID is read as an int from the manifest meta-data entry
			// APP_ID; without meta-data it is left unchanged.
			ApplicationInfo ai = null;
			try {
				ai = getPackageManager().getApplicationInfo(getPackageName(),
						PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			}
			if (ai != null && ai.metaData != null) {
				Glob.APP_ID = ai.metaData.getInt("APP_ID") + "";
			}
		}

	}

}
