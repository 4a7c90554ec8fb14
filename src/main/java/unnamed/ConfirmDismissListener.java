package unnamed;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (paramDialogInterface != null)
            paramDialogInterface.dismiss();
    }
}
