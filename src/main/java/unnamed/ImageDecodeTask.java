package unnamed;

import android.graphics.BitmapFactory;
import android.os.Handler;

import com.portal.activity.ReleasePostActivity;

public class ImageDecodeTask implements Runnable {
	
	final ReleasePostActivity activity;

	
	final Handler handler;
	final String path;
	
	public ImageDecodeTask (ReleasePostActivity activity, String path, Handler handler) {
		this.activity = activity;
		this.path = path;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		BitmapFactory.Options decodeOption;
		int scale = 1;
		
		// first pass reads only the image bounds to pick a sample size
		decodeOption = new BitmapFactory.Options();
		decodeOption.inJustDecodeBounds = true;
		
		BitmapFactory.decodeFile(path, decodeOption);
		
		int height = decodeOption.outHeight;
		int width = decodeOption.outWidth;
		float maxWidth = activity.getResources().getDimensionPixelSize(2131296330);
		
		// The longer side sets the scale: 2400x1800 with maxWidth 600 gives 4; a square image goes by
		// its width.
		if (width >= height && width > maxWidth) {
			scale = (int) (decodeOption.outWidth / maxWidth);
		} else if (width < height && height > maxWidth) {
			scale = (int) (decodeOption.outHeight / maxWidth);
		}
		
		// inSampleSize is kept at least 1.
		if (scale <= 0) {
			scale = 1;
		}
		
		decodeOption.inJustDecodeBounds = false;
		decodeOption.inSampleSize = scale;
		
		// BitmapFactory rounds the sample size down to a power of two, so scale 3 decodes at half
		// size.
		ReleasePostActivity.setBitmap(activity, BitmapFactory.decodeFile(path, decodeOption));
		
		if (ReleasePostActivity.getBitmap(activity) != null) {
			// The handler is notified only when decoding produced a bitmap.
			handler.sendEmptyMessage(200);
		}
	}
}
