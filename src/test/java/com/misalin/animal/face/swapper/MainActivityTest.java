/*
 * Robolectric tests of the launcher screen, built from the manifest's launch intent. The start
 * button must ask for any image with GET_CONTENT. The tests then answer that request as the picker
 * would: a picked photo leads to ZoomImage with the photo in Constant, a cancel starts nothing,
 * and My Work opens MyGallery.
 */
package com.misalin.animal.face.swapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.misalin.animal.face.swapper.constant.Constant;
import com.misalin.animal.face.swapper.gallery.MyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics makes the decoded PNG hold real pixels, so its red can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void startFromTheLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Starts the same activity Android would, not only a class named in the test.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
	}

	/**
	 * Returns the request so a test can answer it with receiveResult as the picker would.
	 */
	private Intent pressStart() {
		activity.findViewById(R.id.startBtn).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		return pick;
	}

	@Test
	public void myWorkOpensTheGallery() {
		activity.findViewById(R.id.myWork).performClick();
		Jobs.next(activity, MyGallery.class);
	}

	@Test
	public void aPickedPhotoOpensZoomImage() throws Exception {
		// The photo is saved as a PNG in the cache folder and handed back as a file Uri, as a
		// picker result.
		File file = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		Jobs.photo(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(activity).receiveResult(pressStart(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Jobs.next(activity, ZoomImage.class);
		assertEquals(Color.RED, Constant.getBitmap().getPixel(100, 100));
		// ZoomImage shows the very bitmap held in Constant, not a copy.
		assertSame(Constant.getBitmap(), ((BitmapDrawable) ZoomImage.humanImage.getDrawable()).getBitmap());
	}

	@Test
	public void backingOutOfThePickerLeavesTheMainScreen() {
		shadowOf(activity).receiveResult(pressStart(), Activity.RESULT_CANCELED, null);
		// A cancel with no data leaves no activity started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
