/*
 * Positive button of the logout dialog: it closes the dialog, then has the AccountManager
 * singleton clear the session before logging out with the held context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    final Context context;

    LogoutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AccountManager.getInstance().clearSession();
        AccountManager.getInstance().logout(context);
    }
}
