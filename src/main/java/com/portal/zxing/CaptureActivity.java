/*
 * Drives a scan loop across the UI thread and a decode thread. A one-shot preview frame arrives in
 * onPreviewFrame and is posted to the decode thread. The decode result is posted back to the UI
 * thread, which shows new text and only then asks for the next frame, so at most one frame is in
 * flight. The camera opens once the preview surface exists. It is closed with the decode thread in
 * onPause. Static helpers let the click listeners read and set the activity's state.
 */
package com.portal.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.portal.R;
import com.portal.activity.BaseActivity;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import unnamed.CameraController;
import unnamed.CaptureBackListener;
import unnamed.CaptureCopyListener;
import unnamed.CaptureTorchListener;
import unnamed.CaptureTorchSwitchListener;
import unnamed.PlaybackRewindListener;

/**
 * QR code scanner. The camera preview shows behind a viewfinder; each preview frame is decoded on a
 * background thread, and a newly read text is shown (ready to copy) with a beep. Scanning goes on
 * until the screen is left.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Configured in onCreate, then used only from decode(), one frame at a time.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	/**
	 * Built during construction on the main thread, so its posts run on the main looper.
	 */
	private final Handler mainHandler = new Handler();
	private HandlerThread decodeThread;
	private Handler decodeHandler;
	private SurfaceView previewView;
	private TextView resultView;
	private MediaPlayer mediaPlayer;
	/**
	 * Whether the preview surface exists. It can outlive a pause, so onResume then opens the
	 * camera at once instead of waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	private boolean torchOn;
	/**
	 * The last text shown. A frame that reads the same text again is neither shown nor beeped a
	 * second time.
	 */
	private String resultText;

	/** Back: closes the camera and leaves. */
	public static void closeAndFinish(CaptureActivity activity) {
		CameraController.getInstance().close();
		activity.finish();
	}

	/** The last text read, or null. */
	public static String getResultText(CaptureActivity activity) {
		return activity.resultText;
	}

	/** Whether the torch is on. */
	public static boolean isTorchOn(CaptureActivity activity) {
		return activity.torchOn;
	}

	/**
	 * Only records the flag and returns it; this method does not touch the camera.
	 */
	public static boolean setTorchOn(CaptureActivity activity, boolean torchOn) {
		activity.torchOn = torchOn;
		return torchOn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		previewView = (SurfaceView) findViewById(R.id.preview_view);
		resultView = (TextView) findViewById(R.id.capture_result);
		findViewById(R.id.capture_back).setOnClickListener(new CaptureBackListener(this));
		findViewById(R.id.capture_copy).setOnClickListener(new CaptureCopyListener(this));
		findViewById(R.id.capture_torch).setOnClickListener(new CaptureTorchListener(this));
		findViewById(R.id.capture_torch_text).setOnClickListener(new CaptureTorchSwitchListener(this));
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new thread on every resume, because onPause quits the previous one.
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper());
		// null when the sound can't be played; the scanner then stays silent.
		mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		if (mediaPlayer != null)
			mediaPlayer.setOnCompletionListener(new PlaybackRewindListener(this));
		SurfaceHolder holder = previewView.getHolder();
		// A surface that survived the pause is not created again, so the camera starts here;
		// otherwise surfaceCreated starts it.
		if (hasSurface)
			startCamera(holder);
		else
			holder.addCallback(this);
	}

	@Override
	protected void onPause() {
		CameraController.getInstance().close();
		// The torch state is not carried across a pause.
		torchOn = false;
		// Frames still queued on the decode thread are dropped. A decode already running may still
		// post back, and its requestPreviewFrame then does nothing because the camera is closed.
		decodeThread.quit();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// While the surface exists the callback stays registered, so surfaceDestroyed can still
		// clear hasSurface.
		if (!hasSurface)
			previewView.getHolder().removeCallback(this);
		super.onPause();
	}

	private void startCamera(SurfaceHolder holder) {
		try {
			CameraController.getInstance().open(holder);
			// Asks for the first frame; every later request comes from decode's post back to the
			// UI thread.
			CameraController.getInstance().requestPreviewFrame(this);
		} catch (IOException | RuntimeException e) {
			showToast("无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Keeps a repeated callback from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			startCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The preview keeps the size it was opened with.
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/** A preview frame (NV21 of the controller's preview size) to decode off the UI thread. */
	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// The sizes are read here on the UI thread and captured with the frame, so decode uses the
		// size the frame was taken at.
		final int width = CameraController.getInstance().getPreviewWidth();
		final int height = CameraController.getInstance().getPreviewHeight();
		decodeHandler.post(new Runnable() {
			@Override
			public void run() {
				decode(data, width, height);
			}
		});
	}

	/** On the decode thread: reads a QR code in the whole frame, then hands on to the UI thread. */
	private void decode(byte[] data, int width, int height) {
		String text = null;
		try {
			// Only the Y bytes at the start of the NV21 buffer are read as luminance; the false
			// means no horizontal mirroring.
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
			text = result.getText();
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Clears the reader's per-decode state for the next frame, whether this one was read
			// or not.
			reader.reset();
		}
		final String found = text;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// A null result (nothing read) or the same text as last time changes nothing.
				if (found != null && !found.equals(resultText))
					showResult(found);
				// The next frame is requested only after this one is handled, so frames never pile
				// up on the decode thread. With the camera closed this does nothing and the loop
				// ends.
				CameraController.getInstance().requestPreviewFrame(CaptureActivity.this);
			}
		});
	}

	private void showResult(String text) {
		resultText = text;
		resultView.setText(text);
		// Without a player there is no beep, but the text is still shown.
		if (mediaPlayer != null)
			mediaPlayer.start();
	}

	/**
	 * The scanning frame: the preview is dimmed outside a centred square, which gets a border and a
	 * laser line sweeping down it.
	 */
	public static class ViewfinderView extends View {
		private final Paint paint = new Paint();
		/**
		 * Offset of the laser line below the frame's top, kept between draws.
		 */
		private int laser;

		public ViewfinderView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The side is 3/5 of the shorter view edge. For example, 1080 x 1920 gives 648, with
			// the square at left 216 and top 636.
			int side = Math.min(getWidth(), getHeight()) * 3 / 5;
			Rect frame = new Rect((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(getResources().getColor(R.color.viewfinder_mask));
			// Four rects dim everything outside the square: above it, left of it, right of it and
			// below it.
			canvas.drawRect(0, 0, getWidth(), frame.top, paint);
			canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
			canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
			canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
			paint.setColor(getResources().getColor(R.color.viewfinder_laser));
			// Advances 8 px per draw and wraps at the side. With side 648 it goes 0, 8, ..., 640,
			// then 648 % 648 = 0. Side 0, as in a view not laid out yet, skips the modulo by zero.
			laser = side > 0 ? (laser + 8) % side : 0;
			// The line is 3 px tall and inset 8 px from each side of the square.
			canvas.drawRect(frame.left + 8, frame.top + laser, frame.right - 8, frame.top + laser + 3, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(getResources().getColor(R.color.viewfinder_frame));
			canvas.drawRect(frame, paint);
			// Schedules the next sweep step in 80 ms and invalidates only the square, so the
			// animation runs for as long as the view keeps drawing.
			postInvalidateDelayed(80, frame.left, frame.top, frame.right, frame.bottom);
		}
	}
}
