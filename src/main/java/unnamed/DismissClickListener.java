/*
 * Dialog button handler that just dismisses its dialog, skipping a null dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
