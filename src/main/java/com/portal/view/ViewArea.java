/*
 * An image view inside a frame. Its touch handler keeps a small state machine (NONE, DRAG, ZOOM)
 * and rebuilds the image matrix on every move from the copy saved when the gesture began. One
 * finger down starts a drag. A second finger more than 10 px from the first starts a zoom about
 * their midpoint. Lifting any finger ends both.
 */
package com.portal.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ImageLoader;

/**
 * Shows one image, fitted to the view; one finger drags it, two fingers zoom it.
 */
public class ViewArea extends FrameLayout {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private final ImageView imageView;
	/**
	 * matrix is what the image shows. startMatrix is its copy at the start of the current gesture,
	 * so each move replaces the transform instead of adding to it.
	 */
	private final Matrix matrix = new Matrix();
	private final Matrix startMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	/**
	 * Finger spacing when the zoom began; the scale is the current spacing divided by it.
	 */
	private float startDistance;
	private int mode = NONE;

	public ViewArea(Context context) {
		super(context);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setImage(ImageLoader loader, String url) {
		loader.display(url, imageView);
	}

	private static float distance(MotionEvent ev) {
		float x = ev.getX(0) - ev.getX(1);
		float y = ev.getY(0) - ev.getY(1);
		// Uses pointers 0 and 1 only. For example, fingers at (100,100) and (130,140) give
		// sqrt(900 + 1600) = 50.
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Nothing in this class switches back to FIT_CENTER, so once this has run the image
			// keeps the gesture transform and is never refitted.
			if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
				// From the fitted image on, the gestures move it through a matrix.
				matrix.set(imageView.getImageMatrix());
				imageView.setScaleType(ImageView.ScaleType.MATRIX);
				imageView.setImageMatrix(matrix);
			}
			startMatrix.set(matrix);
			start.set(ev.getX(), ev.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(ev);
			// Fingers 10 px apart or closer are ignored, which keeps the zoom divisor away from
			// zero. The mode then stays as it was.
			if (startDistance > 10f) {
				startMatrix.set(matrix);
				mid.set((ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(startMatrix);
				// The offset is measured from the down point. For example, down at (50,50) and now
				// at (80,40) shifts the image by (30,-10) from startMatrix.
				matrix.postTranslate(ev.getX() - start.x, ev.getY() - start.y);
			} else if (mode == ZOOM && ev.getPointerCount() > 1) {
				// For example, fingers 50 px apart at the start and 100 px now give scale 2,
				// applied about mid.
				float scale = distance(ev) / startDistance;
				matrix.set(startMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			imageView.setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// When one of two fingers lifts, later moves stop changing the matrix until a finger
			// goes down again.
			mode = NONE;
			break;
		}
		// Consuming every event keeps the move and up events coming to this view.
		return true;
	}
}
