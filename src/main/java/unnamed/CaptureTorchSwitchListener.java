package unnamed;

import android.view.View;

import com.portal.zxing.CaptureActivity;

public class CaptureTorchSwitchListener
    implements android.view.View.OnClickListener
{

    final CaptureActivity activity;

    public CaptureTorchSwitchListener(CaptureActivity captureActivity)
    {
        activity = captureActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Same toggle as CaptureTorchListener: light off when isTorchOn(activity) is true, otherwise
        // on, with the new state passed to setTorchOn().
        if(CaptureActivity.isTorchOn(activity))
        {
            CameraController.getInstance().turnOffLight();
            CaptureActivity.setTorchOn(activity, false);
        } else
        {
            CameraController.getInstance().turnOnLight();
            CaptureActivity.setTorchOn(activity, true);
        }
    }
}
