/*
 * Dialog button handler that just dismisses its dialog, or does nothing when the dialog is null.
 */
package unnamed;

import android.content.DialogInterface;

final class NegativeDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }
}
