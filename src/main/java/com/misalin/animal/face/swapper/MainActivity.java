/*
 * Runs the start screen: one button opens the system picker for any image type, and another opens
 * MyGallery. A picked image is decoded and stored with Constant.setBitmap before ZoomImage starts,
 * so the bitmap travels through Constant rather than the Intent.
 */
package com.misalin.animal.face.swapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.misalin.animal.face.swapper.constant.Constant;
import com.misalin.animal.face.swapper.gallery.MyGallery;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
	/**
	 * Request code that links the picker launched in onClick to the check in onActivityResult.
	 */
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE);
			}
		});
		findViewById(R.id.myWork).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, MyGallery.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and empty results are ignored.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				Constant.setBitmap(BitmapFactory.decodeStream(in));
				in.close();
				startActivity(new Intent(this, ZoomImage.class));
			} catch (IOException e) {
				// If opening or closing the stream fails, ZoomImage is not started.
				Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
			}
		}
	}
}
