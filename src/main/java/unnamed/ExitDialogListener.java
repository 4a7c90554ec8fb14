package unnamed;

import android.content.DialogInterface;

import com.portal.PortalApplacation;
import com.portal.activity.MainActivity;

/**
 * Any button of the dialog restarts the app through the application object; which is ignored.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	public ExitDialogListener (MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {	
		((PortalApplacation) activity.getApplication()).clearCache();
	}
}
