package unnamed;

import android.view.View;

import com.portal.zxing.CaptureActivity;

public class CaptureTorchListener
    implements android.view.View.OnClickListener
{

    final CaptureActivity activity;

    public CaptureTorchListener(CaptureActivity captureActivity)
    {
        activity = captureActivity;
    }

    @Override
    public void onClick(View view)
    {
        // When isTorchOn(activity) is true the light is turned off, otherwise on. The new state is
        // then passed to setTorchOn(activity, ...).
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
