/*
 * Opens the system Wi-Fi settings for a result with request code 302, so onActivityResult sees
 * that code on return. It then closes the dialog if there is one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    WifiSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 302);
        if (dialog != null)
            dialog.dismiss();
    }
}
