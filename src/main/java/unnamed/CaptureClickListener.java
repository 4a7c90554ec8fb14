/*
 * Click handler that opens CaptureActivity over the ToolsActivity it was built with. The clicked
 * view is ignored, so any view sharing this listener starts the same screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.portal.activity.ToolsActivity;
import com.portal.zxing.CaptureActivity;

public class CaptureClickListener implements View.OnClickListener {
	
	final ToolsActivity activity;
	
	public CaptureClickListener (ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		activity.startActivity(intent);
	}
}
