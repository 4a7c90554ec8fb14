/*
 * Click listener tied to one CaptureActivity, stored by the constructor in a final field so that
 * every later click acts on that same instance.
 */
package unnamed;

import android.view.View;

import com.portal.zxing.CaptureActivity;

public class CaptureBackListener
    implements android.view.View.OnClickListener
{

    final CaptureActivity activity;

    public CaptureBackListener(CaptureActivity captureActivity)
    {
        activity = captureActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Each click passes the owning activity to CaptureActivity.closeAndFinish.
        CaptureActivity.closeAndFinish(activity);
    }
}
