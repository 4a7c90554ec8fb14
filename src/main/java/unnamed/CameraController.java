/*
 * A lazily created, unsynchronised singleton around one Camera. open does nothing while a camera
 * is held. close releases it and turns every other call into a no-op until the next open. The
 * preview size is read once at open and kept for decoding frames.
 */
package unnamed;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The capture screen's camera: opens the back camera on the preview surface, hands preview frames
 * to a callback one at a time, and switches the torch.
 */
public class CameraController {

	private static CameraController instance;
	private Camera camera;
	private int previewWidth;
	private int previewHeight;

	public static CameraController getInstance() {
		if (instance == null) {
			instance = new CameraController();
		}
		return instance;
	}

	/**
	 * Opens the back camera and starts its preview on holder (portrait). Throws when there is no
	 * back camera or it can't be opened.
	 */
	public void open(SurfaceHolder holder) throws IOException {
		if (camera != null)
			return;
		camera = Camera.open();
		// Camera.open() returns null when the device has no back-facing camera; a failure to
		// connect throws a RuntimeException instead.
		if (camera == null)
			throw new IOException("no back camera");
		camera.setPreviewDisplay(holder);
		// Rotates only the on-screen preview; frames passed to callbacks are not rotated.
		camera.setDisplayOrientation(90);
		Camera.Size size = camera.getParameters().getPreviewSize();
		previewWidth = size.width;
		previewHeight = size.height;
		camera.startPreview();
	}

	/** Width of the preview frames (NV21, landscape as the sensor gives them). */
	public int getPreviewWidth() {
		return previewWidth;
	}

	public int getPreviewHeight() {
		return previewHeight;
	}

	/** The next preview frame goes to callback; nothing happens while the camera is closed. */
	public void requestPreviewFrame(Camera.PreviewCallback callback) {
		if (camera != null)
			camera.setOneShotPreviewCallback(callback);
	}

	public void close() {
		if (camera != null) {
			// Clears any frame callback before stopping, so no frame arrives after release.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void turnOnLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	}

	public void turnOffLight() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	private void setFlashMode(String mode) {
		// With no camera open the torch request is dropped without error.
		if (camera == null)
			return;
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(mode);
		camera.setParameters(parameters);
	}
}
