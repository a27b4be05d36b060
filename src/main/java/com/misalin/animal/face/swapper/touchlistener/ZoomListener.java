/*
 * Turns touches on an ImageView into the Matrix it draws with: one finger translates the picture,
 * and a second finger switches to scaling about the midpoint of the first two. Each move rebuilds
 * the result from savedMatrix, the snapshot taken when the current drag or pinch began, so moves
 * never add up on top of each other. The fields carry one gesture's state from call to call, so an
 * ACTION_DOWN must come before any move. Every event ends by applying matrix to the view and is
 * consumed.
 */
package com.misalin.animal.face.swapper.touchlistener;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.misalin.animal.face.swapper.ZoomImage;

/**
 * Fits the photo under the eyes guide: one finger drags it, two fingers scale it about their midpoint.
 * While a finger is down the photo is in front of the guide; when the last one lifts the guide is back on top.
 */
public class ZoomListener implements View.OnTouchListener {
	/**
	 * NONE ignores moves, DRAG translates and ZOOM scales; a lifted second finger drops back to
	 * NONE, not DRAG.
	 */
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	private Context context;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	/**
	 * Finger spacing when the pinch began; the check for more than zero skips scaling when both
	 * fingers start on one point, which would divide by zero.
	 */
	private float oldDist = 1f;
	private int mode = NONE;

	public ZoomListener(Context context) {
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Only the first touch takes over the view's own fitted matrix, so the photo does not
			// jump when the scale type switches; later gestures go on from the listener's matrix.
			if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
				matrix.set(view.getImageMatrix());
				view.setScaleType(ImageView.ScaleType.MATRIX);
			}
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			ZoomImage.showvisible(context);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			savedMatrix.set(matrix);
			// Only pointers 0 and 1 count, so a third finger changes neither the pivot nor the
			// spacing.
			mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
			mode = ZOOM;
			break;
		case MotionEvent.ACTION_MOVE:
			// Total offset since the finger went down: down at (100, 100) and now at (130, 120)
			// gives a translation of 30, 20 from the snapshot.
			matrix.set(savedMatrix);
			if (mode == DRAG) {
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && oldDist > 0) {
				// Fingers 100 apart at the pinch and 200 apart now give a scale of 2.
				float scale = spacing(event) / oldDist;
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Keeps the pinch's result; with mode NONE, the finger still down moves nothing until
			// a new ACTION_DOWN.
			savedMatrix.set(matrix);
			mode = NONE;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mode = NONE;
			ZoomImage.showInvisible();
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
