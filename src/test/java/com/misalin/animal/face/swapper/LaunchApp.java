package com.misalin.animal.face.swapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part, not a test of the jobs: starts the app under Robolectric the way Android does,
 * through the manifest's launcher activity, and writes its screen to target/screen.png.
 * Run with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The activity comes from the manifest's launcher entry, so a change there changes what
		// starts here.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(main, launcher).setup().visible().get();
		View screen = activity.getWindow().getDecorView();
		// The size is only known once setup() and visible() have laid the window out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// This path is relative to the working directory, and FileOutputStream throws if its
		// target folder does not exist.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
