/*
 * Robolectric tests of My Work and its picture screen. Pictures are saved through FaceSwaper into
 * the app's files folder, since storage is not mounted. The grid reads them in the background, so
 * tests either wait for it or hold AsyncTask's work in a paused executor to see what happens
 * before it ends. The tests then cover opening a picture, its menus, mail and share, deleting with
 * and without confirming, and leaving while loading.
 */
package com.misalin.animal.face.swapper.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.misalin.animal.face.swapper.FaceSwaper;
import com.misalin.animal.face.swapper.Jobs;
import com.misalin.animal.face.swapper.R;
import com.misalin.animal.face.swapper.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * The controller lets the tests drive the gallery's lifecycle: pause, stop, restart, destroy.
	 */
	private ActivityController<MyGallery> gallery;
	private GridView grid;

	private File folder() {
		// The folder FaceSwaper saves to while storage is not mounted.
		return new File(gallery.get().getFilesDir(), "AnimalFaceSwaper");
	}

	private void savePictures(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			// pictures are named by the second they are saved in
			if (i > 0) {
				// Waiting over a second gives each save a different name.
				Thread.sleep(1100);
			}
			Constant.setBitmap(Jobs.photo(Color.BLUE));
			Robolectric.buildActivity(FaceSwaper.class).setup().visible().get().findViewById(R.id.saveBtn).performClick();
		}
	}

	private void openMyWork(final int pictures) throws Exception {
		gallery = Robolectric.buildActivity(MyGallery.class).setup().visible();
		grid = gallery.get().findViewById(R.id.gridView);
		// Waits, up to ten seconds, until the adapter is set and the grid shows one cell per saved
		// picture.
		Jobs.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == pictures);
	}

	private ImageDetail openFirstPicture() {
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The gallery is paused and stopped as when another screen covers it, so the delete test
		// can later restart it.
		gallery.pause().stop();
		return Jobs.next(gallery.get(), ImageDetail.class);
	}

	private void answerDelete(ImageDetail detail, int button) {
		detail.findViewById(R.id.delButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The answer is given on the latest AlertDialog, and idling runs what it posted.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent chosen(ImageDetail detail, int button) {
		detail.findViewById(button).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Mail and share both start a chooser; the wrapped intent is returned for checking.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void myWorkShowsEverySavedPictureAndOpensOne() throws Exception {
		savePictures(2);
		openMyWork(2);
		String first = folder().list()[0];
		// a cell's picture is read at about the cell's width, not the saved picture's
		BitmapFactory.Options saved = new BitmapFactory.Options();
		saved.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(folder(), first).getPath(), saved);
		ImageView cell = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		// The cell's bitmap is at most half the saved width, so the saved file is not shown at
		// full size.
		assertTrue(((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() <= saved.outWidth / 2);
		ImageDetail detail = openFirstPicture();
		// The picture screen gets the file's name, not its path, as "ImgUrl".
		assertEquals(first, detail.getIntent().getStringExtra("ImgUrl"));
		assertNotNull(((ImageView) detail.findViewById(R.id.mainImageView)).getDrawable());
	}

	@Test
	public void aTapSlidesTheMenusAndMailOrShareGoToTheChooser() throws Exception {
		savePictures(1);
		openMyWork(1);
		ImageDetail detail = openFirstPicture();
		View image = detail.findViewById(R.id.mainImageView);
		View menuTop = detail.findViewById(R.id.menuTop);
		View menuBottom = detail.findViewById(R.id.menuBottom);
		// Only ACTION_UP is sent; each one toggles the menus, first sliding them out with an
		// animation, then showing them again.
		Jobs.touch(image, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(View.GONE, menuTop.getVisibility());
		assertEquals(View.GONE, menuBottom.getVisibility());
		assertNotNull(menuTop.getAnimation());
		assertNotNull(menuBottom.getAnimation());
		Jobs.touch(image, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(View.VISIBLE, menuTop.getVisibility());
		assertEquals(View.VISIBLE, menuBottom.getVisibility());

		Intent mail = chosen(detail, R.id.mailButton);
		// Mail attaches the saved file as a file Uri; share sends text ending in Constant.AppUrl.
		assertEquals(Uri.fromFile(folder().listFiles()[0]), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		Intent share = chosen(detail, R.id.shareButton);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Constant.AppUrl));
	}

	@Test
	public void deleteAsksFirstAndMyWorkComesBackWithoutThePicture() throws Exception {
		savePictures(2);
		openMyWork(2);
		ImageDetail detail = openFirstPicture();
		String deleted = detail.getIntent().getStringExtra("ImgUrl");
		// Confirming deletes the file and closes the picture screen.
		answerDelete(detail, DialogInterface.BUTTON_POSITIVE);
		assertTrue(detail.isFinishing());
		assertFalse(new File(folder(), deleted).exists());
		PausedExecutorService reading = new PausedExecutorService();
		// With the executor paused, the reload that the resumed gallery starts waits until runAll.
		ShadowPausedAsyncTask.overrideExecutor(reading);
		gallery.restart().resume();
		// while the pictures are read anew, the grid's adapter keeps the ones the grid shows
		assertEquals(2, grid.getAdapter().getCount());
		reading.runAll();
		Jobs.idleUntil(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
	}

	@Test
	public void leavingMyWorkWhileItLoadsEndsCleanly() throws Exception {
		savePictures(1);
		PausedExecutorService reading = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(reading);
		gallery = Robolectric.buildActivity(MyGallery.class).setup().visible();
		gallery.pause().stop().destroy();
		// Destroying the gallery while loading leaves no dialog showing; running the held work and
		// the main looper afterwards must not throw.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		reading.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cancellingDeleteKeepsThePicture() throws Exception {
		savePictures(1);
		openMyWork(1);
		ImageDetail detail = openFirstPicture();
		answerDelete(detail, DialogInterface.BUTTON_NEGATIVE);
		// Cancelling keeps the picture screen open and the file in place.
		assertFalse(detail.isFinishing());
		assertEquals(1, folder().list().length);
	}
}
