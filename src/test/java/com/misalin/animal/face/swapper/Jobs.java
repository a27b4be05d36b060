package com.misalin.animal.face.swapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** What the job tests share: a user's photo, following the app from one screen to the next, and touches. */
public final class Jobs {
	public static Bitmap photo(int colour) {
		// ARGB_8888 and filled, so every pixel carries exactly the given colour
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		return photo;
	}

	/** Opens the activity that {@code from} started last, as Android would, and checks that it is {@code expected}. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().visible().get();
	}

	/** Sends a touch with one pointer for each x, y pair; the pointer that goes down or up is the last one. */
	public static void touch(View view, int action, float... xy) {
		// xy holds x, y pairs; an odd last value is dropped
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// pointer ids run from 0 to count - 1, matching their indexes
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			// The pointer's index goes in the action's upper bits: with two pointers,
			// ACTION_POINTER_DOWN (5) becomes 5 | 1 << 8 = 261.
			action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		// down and event times are 0, with precision 1 on both axes
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	public static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** Lets the main looper run until work done in the background has come back, for at most ten seconds. */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		// 1000 rounds of 10 ms give the ten seconds; if the work is still not done, the assert
		// fails
		for (int i = 0; i < 1000 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}
}
