/*
 * One walk through ZoomImage: a drag, then a pinch, then save. Each step is checked against the
 * matrix the image view shows and against which child sits on top in canvasLayout.
 */
package com.misalin.animal.face.swapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misalin.animal.face.swapper.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageTest {
	private static float[] values(ImageView view) {
		float[] values = new float[9];
		// getValues fills the 3 by 3 matrix row by row, read here through Matrix.MTRANS_X and the
		// other index names.
		view.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void fitsThePhotoUnderTheGuideAndHandsItOn() {
		Bitmap photo = Jobs.photo(Color.RED);
		Constant.setBitmap(photo);
		ZoomImage activity = Robolectric.buildActivity(ZoomImage.class).setup().visible().get();
		ImageView image = activity.findViewById(R.id.imageView);
		RelativeLayout canvasLayout = activity.findViewById(R.id.canvasLayout);
		// Baseline is the fitted matrix shown before any touch.
		float[] shown = values(image);

		Jobs.touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		// While a finger is down the photo is child 1, the top one; after the last finger lifts,
		// canvasImage is back at 1.
		assertSame(image, canvasLayout.getChildAt(1));
		Jobs.touch(image, MotionEvent.ACTION_MOVE, 130, 120);
		Jobs.touch(image, MotionEvent.ACTION_UP, 130, 120);
		assertSame(activity.findViewById(R.id.canvasImage), canvasLayout.getChildAt(1));
		float[] dragged = values(image);
		// A drag from (100, 100) to (130, 120) adds exactly 30 and 20 and leaves the scale alone.
		assertEquals(shown[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.01);
		assertEquals(shown[Matrix.MTRANS_Y] + 20, dragged[Matrix.MTRANS_Y], 0.01);
		assertEquals(shown[Matrix.MSCALE_X], dragged[Matrix.MSCALE_X], 0.01);

		Jobs.touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		// Spacing is 100 about the midpoint 150, 100; moving the second finger to 300 makes it
		// 200, a scale of 2.
		Jobs.touch(image, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
		Jobs.touch(image, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
		assertSame(image, canvasLayout.getChildAt(1));
		Jobs.touch(image, MotionEvent.ACTION_POINTER_UP, 100, 100, 300, 100);
		// the finger left down moves on: the pinch's zoom stays
		Jobs.touch(image, MotionEvent.ACTION_MOVE, 110, 100);
		Jobs.touch(image, MotionEvent.ACTION_UP, 110, 100);
		// Scale is twice the baseline, from the pinch alone.
		assertEquals(2 * shown[Matrix.MSCALE_X], values(image)[Matrix.MSCALE_X], 0.01);
		assertSame(activity.findViewById(R.id.canvasImage), canvasLayout.getChildAt(1));

		activity.findViewById(R.id.saveBtn).performClick();
		assertNotSame(photo, Constant.getBitmap());
		// Save puts a new bitmap in Constant the size of the image view, then FaceSwaper is
		// started.
		assertEquals(image.getWidth(), Constant.getBitmap().getWidth());
		assertEquals(image.getHeight(), Constant.getBitmap().getHeight());
		Jobs.next(activity, FaceSwaper.class);
	}
}
