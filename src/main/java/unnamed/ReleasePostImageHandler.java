/*
 * Shows the decoded bitmap in the preview image for any message, so ImageDecodeTask's 200 message
 * and any other message act the same. A null bitmap is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.activity.ReleasePostActivity;

public class ReleasePostImageHandler extends Handler {
	
	final ReleasePostActivity activity;
	
	public ReleasePostImageHandler (ReleasePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (ReleasePostActivity.getBitmap(activity) != null) {
			ReleasePostActivity.getPreviewImage(activity).setImageBitmap(ReleasePostActivity.getBitmap(activity));
		}
	}
}
