/*
 * Dialog button handler that opens the system Wi-Fi settings from the given activity, then
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenWifiSettingsListener implements DialogInterface.OnClickListener {

    final Activity activity;

    OpenWifiSettingsListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Request code 302 is what the activity's onActivityResult will see when the settings
        // screen returns.
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 302);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
