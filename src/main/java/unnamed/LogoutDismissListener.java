/*
 * Closes whichever dialog was clicked and does nothing else; it holds no state, so one instance
 * can serve any dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
