/*
 * Robolectric tests of the swap screen, started with a 200 by 200 blue photo. They read pixels
 * from the newest CustomFaceSwaperView: img_pic111 holds the animal and img_fg111 holds the photo
 * layer. The face strip, the style panel's modes and slider, and saving are each driven through
 * the activity's own views.
 */
package com.misalin.animal.face.swapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.misalin.animal.face.swapper.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Native graphics lets the bitmaps hold real pixels that getPixel can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceSwaperTest {
	// FaceSwaper keeps the card's folder in a static field, as a phone's never moves: keep it one for every test here.
	private static Path card;
	private FaceSwaper activity;

	@Before
	public void startWithPhoto() throws Exception {
		if (card == null) {
			card = Files.createTempDirectory("card");
		}
		// Saves go to the app's files folder until a test sets the storage state to mounted, as
		// the save test does.
		ShadowEnvironment.setExternalStorageDirectory(card);
		// Set before setup(), so the activity starts with this photo.
		Constant.setBitmap(Jobs.photo(Color.BLUE));
		activity = Robolectric.buildActivity(FaceSwaper.class).setup().visible().get();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private CustomFaceSwaperView swapView() {
		RelativeLayout frameLayout = activity.findViewById(R.id.frameLayout);
		// The swap on show is the frame layout's last child; after a face is picked, the new swap
		// takes that place.
		return (CustomFaceSwaperView) frameLayout.getChildAt(frameLayout.getChildCount() - 1);
	}

	private int pixel(int viewId, int x, int y) {
		ImageView image = swapView().findViewById(viewId);
		// Coordinates are in the bitmap's own pixels, 0 to 199 for the 200 by 200 photo.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y);
	}

	// the photo covers this point, but for the split's blurred edge
	private boolean photoAt(int x, int y) {
		// An alpha above 128 of 255 counts as covered.
		return Color.alpha(pixel(R.id.img_fg111, x, y)) > 128;
	}

	private int colourOf(int drawable) {
		// A drawable's top-left pixel stands for its colour; assertAnimal expects the swap's
		// animal image to show that colour at 100, 100.
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
	}

	private void assertAnimal(int drawable) {
		assertEquals(colourOf(drawable), pixel(R.id.img_pic111, 100, 100));
	}

	@Test
	public void swapsThePhotoWithTheSecondAnimalSplitInHalf() {
		assertAnimal(R.drawable.animal_02);
		// With the first mode, the photo's right half is shown (x 180) and its left half is clear
		// (x 20).
		assertEquals(Color.BLUE, pixel(R.id.img_fg111, 180, 100));
		assertEquals(Color.TRANSPARENT, pixel(R.id.img_fg111, 20, 100));
	}

	@Test
	public void theFaceStripPutsTheTappedAnimalIntoTheSwap() {
		view(R.id.faceBtn).performClick();
		assertEquals(View.VISIBLE, view(R.id.horizontalListLayout).getVisibility());
		HorizontalListView strip = activity.findViewById(R.id.horizontalFaceListView);
		assertEquals(View.VISIBLE, strip.getVisibility());
		int[] animals = { R.drawable.animal_04, R.drawable.animal_05 };
		RelativeLayout frameLayout = activity.findViewById(R.id.frameLayout);
		int views = frameLayout.getChildCount();
		for (int position = 2; position <= 3; position++) {
			// Gallery holds children only for visible positions, so the adapter position is
			// shifted by the first visible one; positions 2 and 3 map to animal_04 and animal_05.
			View face = strip.getChildAt(position - strip.getFirstVisiblePosition());
			Jobs.tap(strip, face.getLeft() + face.getWidth() / 2f, face.getTop() + face.getHeight() / 2f);
			// the strip scrolls the tapped face into the middle; let the scroll's time pass as it would on a phone
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
			// Idling runs what the strip posted for the tap and the scroll.
			shadowOf(Looper.getMainLooper()).idle();
			assertAnimal(animals[position - 2]);
			assertTrue(photoAt(180, 100));
			// the new swap takes the old one's place
			assertEquals(views, frameLayout.getChildCount());
		}
		view(R.id.faceBtn).performClick();
		// A second press hides the panel as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, view(R.id.horizontalListLayout).getVisibility());
	}

	@Test
	public void theStylePanelSetsTheSplitsSideAndPlace() {
		view(R.id.styleBtn).performClick();
		assertEquals(View.VISIBLE, view(R.id.horizontalListLayout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.styleView).getVisibility());
		// The style panel shares horizontalListLayout with the face strip, which is GONE while the
		// styles are shown.
		assertEquals(View.GONE, view(R.id.horizontalFaceListView).getVisibility());

		// Second mode puts the photo on the left, third at the bottom, fourth at the top, and
		// first back on the right.
		view(R.id.secondMode).performClick();
		assertTrue(photoAt(20, 100) && !photoAt(180, 100));
		view(R.id.thirldMode).performClick();
		assertTrue(photoAt(100, 180) && !photoAt(100, 20));
		view(R.id.fourMode).performClick();
		assertTrue(photoAt(100, 20) && !photoAt(100, 180));
		view(R.id.firstMode).performClick();
		assertTrue(photoAt(180, 100) && !photoAt(20, 100));

		// x 120 lies just right of the middle; slider progress 80 moves the split right, so 120 is
		// no longer covered while 180 still is.
		assertTrue(photoAt(120, 100));
		((SeekBar) view(R.id.mySeekBar)).setProgress(80);
		assertTrue(!photoAt(120, 100) && photoAt(180, 100));

		view(R.id.styleBtn).performClick();
		assertEquals(View.INVISIBLE, view(R.id.horizontalListLayout).getVisibility());
	}

	@Test
	public void saveWritesAJpegToTheCardOrTheAppsFiles() {
		view(R.id.saveBtn).performClick();
		assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
		assertSavedIn(new File(activity.getFilesDir(), "AnimalFaceSwaper"));

		// Mounting sends the next save to the card's folder; only this test saves, once to each
		// folder, so each folder holds exactly one file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		view(R.id.saveBtn).performClick();
		assertSavedIn(new File(card.toFile(), "AnimalFaceSwaper"));
	}

	private void assertSavedIn(File folder) {
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".9.JPEG"));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the header is read, and its mime type must be JPEG, whatever the name says.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved[0].getPath(), options);
		assertEquals("image/jpeg", options.outMimeType);
	}
}
