/*
 * Confirming the dialog calls clearCache on the application and does nothing with the dialog or
 * the button pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.portal.PortalApplacation;
import com.portal.activity.MainActivity;

/**
 * The clear-cache dialog's confirm button clears the cached data through the application object; which is ignored.
 */
public class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	public ClearCacheConfirmListener (MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {	
		((PortalApplacation) activity.getApplication()).clearCache();
	}
}
