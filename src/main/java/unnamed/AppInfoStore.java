/*
 * Reads and writes five AppInfo text fields to a single preference store named
 * "elnodor_last_appinfo", so only the last saved record is kept. Both methods use the same keys,
 * so a save followed by a read returns the same values.
 */
package unnamed;

import android.content.Context;

import com.portal.bean.AppInfo;

public class AppInfoStore {

    public static AppInfo getSavedAppInfo(Context context) {
        PrefsHelper prefs = new PrefsHelper(context,
                "elnodor_last_appinfo");
        AppInfo settings = new AppInfo();
        // A key that was never saved reads back as the empty string.
        settings.setName(prefs.readString("name", ""));
        settings.setQRCodeUrl(prefs.readString("qrCodeUrl", ""));
        settings.setDownloadUrl(prefs.readString("downloadUrl", ""));
        settings.setDescription(prefs.readString("description", ""));
        settings.setDateCreated(prefs.readString("dateCreated", ""));

        return settings;
    }

    public static void saveAppInfo(Context context, AppInfo settings) {
        PrefsHelper prefs = new PrefsHelper(context,
                "elnodor_last_appinfo");
        prefs.writeString("name", settings.getName());
        prefs.writeString("qrCodeUrl", settings.getQRCodeUrl());
        prefs.writeString("downloadUrl", settings.getDownloadUrl());
        prefs.writeString("description", settings.getDescription());
        prefs.writeString("dateCreated", settings.getDateCreated());
    }

}
