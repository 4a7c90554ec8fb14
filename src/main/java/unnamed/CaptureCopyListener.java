package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.portal.zxing.CaptureActivity;

/**
 * Copies the text from CaptureActivity.getResultText to the clipboard only when it is non-empty;
 * otherwise only a toast appears.
 */
public class CaptureCopyListener
    implements android.view.View.OnClickListener
{

    final CaptureActivity activity;

    public CaptureCopyListener(CaptureActivity captureActivity)
    {
        activity = captureActivity;
    }

    @Override
    public void onClick(View view)
    {
        if(!TextUtils.isEmpty(CaptureActivity.getResultText(activity)))
        {
            PortalUtils.copyToClipboard(CaptureActivity.getResultText(activity), activity.getApplicationContext());
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(activity, "没有内容要复制", Toast.LENGTH_SHORT).show();
        }
    }
}
