/*
 * Shows one saved image full-screen under a banner ad, with top and bottom menus offering delete,
 * mail and share. onCreate builds the image path from the "ImgUrl" extra, under external storage
 * when it is mounted or else under the app's files directory, then decodes that file into the main
 * view. Releasing a touch on the image toggles the menus in or out, tracked by onOff. Delete asks
 * for confirmation, removes the file, raises the static deleted flag and closes the screen. Mail
 * and share each open a system chooser.
 */
package com.misalin.animal.face.swapper.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.misalin.animal.face.swapper.R;
import com.misalin.animal.face.swapper.constant.Constant;

import java.io.File;

public class ImageDetail extends Activity implements View.OnTouchListener,
		View.OnClickListener {
	private ImageView mainImageView, delButton, mailButton, shareButton;
	private RelativeLayout menuTop;
	private TableLayout menuBottom;
	/**
	 * True while the menus are shown; each touch release flips it and runs the matching hide or
	 * show animations.
	 */
	private Boolean onOff = true;
	private String imgUrl = null;
	/**
	 * Sits between the storage root and the file name, and its slashes make the joins in onCreate
	 * form a valid path.
	 */
	private String newFolder = "/AnimalFaceSwaper/";
	private String extStorageDirectory = Environment
			.getExternalStorageDirectory().toString();
	/**
	 * Static, so it outlives this activity; it is set only after a confirmed, successful delete
	 * and is never reset here.
	 */
	public static boolean deleted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail);
		try {
			final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The ad container is made visible only once onAdLoaded fires, so a failed load leaves
			// the layout's own initial visibility.
			adView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adLayout.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}
			});
			mainImageView = (ImageView) findViewById(R.id.mainImageView);
			menuTop = (RelativeLayout) findViewById(R.id.menuTop);
			menuBottom = (TableLayout) findViewById(R.id.menuBottom);
			delButton = (ImageView) findViewById(R.id.delButton);
			mailButton = (ImageView) findViewById(R.id.mailButton);
			shareButton = (ImageView) findViewById(R.id.shareButton);
			// The extra carries a bare file name, which is then prefixed with a storage root
			// chosen by isSdPresent.
			Bundle exBundle = getIntent().getExtras();
			if (exBundle != null) {
				imgUrl = exBundle.getString("ImgUrl");
			}
			// Example: with storage mounted and extra "x.png", the path becomes the external root
			// plus "/AnimalFaceSwaper/x.png"; otherwise the same name sits under getFilesDir().
			if (isSdPresent()) {
				imgUrl = extStorageDirectory + newFolder + imgUrl;
			} else {
				imgUrl = getFilesDir() + newFolder + imgUrl;
			}
			if (imgUrl != null) {
				// decodeFile returns null for a missing or undecodable file, and a null bitmap
				// leaves the view empty.
				Bitmap bi = BitmapFactory.decodeFile(imgUrl);
				mainImageView.setImageBitmap(bi);
			}
			mainImageView.setOnTouchListener(this);
			delButton.setOnClickListener(this);
			mailButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * True only for the exact MEDIA_MOUNTED state, so a read-only mount falls back to internal
	 * storage.
	 */
	public static boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Only the release toggles the menus, so one tap flips them once rather than on both down
		// and up.
		case MotionEvent.ACTION_UP:
			if (onOff) {
				onOff = false;
				// Hiding slides the top bar up and the bottom bar down, mirroring the show branch
				// below.
				Animation animationTop = AnimationUtils.loadAnimation(this,
						R.anim.menu_top_slide_up);
				menuTop.setVisibility(view.GONE);
				menuTop.startAnimation(animationTop);
				menuTop.bringToFront();

				Animation animationBottom = AnimationUtils.loadAnimation(this,
						R.anim.menu_bottom_slide_down);
				menuBottom.setVisibility(view.GONE);
				menuBottom.startAnimation(animationBottom);
				menuBottom.bringToFront();
			} else {
				onOff = true;
				Animation animationTop = AnimationUtils.loadAnimation(this,
						R.anim.menu_top_slide_down);
				menuTop.setVisibility(view.VISIBLE);
				menuTop.startAnimation(animationTop);
				menuTop.bringToFront();
				Animation animationBottom = AnimationUtils.loadAnimation(this,
						R.anim.menu_bottom_slide_up);
				menuBottom.setVisibility(view.VISIBLE);
				menuBottom.startAnimation(animationBottom);
				menuBottom.bringToFront();
			}
			break;
		}
		// Consuming every event keeps the gesture coming to this listener until ACTION_UP arrives.
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.delButton:
			deleted();
			break;
		case R.id.mailButton:
			sendemail();
			break;
		case R.id.shareButton:
			btnShareOnClick();
			break;
		}
	}

	/**
	 * Attaches the shown file as a file URI and appends the store link as a clickable URLSpan
	 * after the lead-in text.
	 */
	private void sendemail() {
		try {
			File photo = new File(imgUrl);
			Uri imageuri = Uri.fromFile(photo);
			String url = Constant.AppUrl;
			SpannableStringBuilder ssb = new SpannableStringBuilder();

			ssb.append("Animal Face Swapper App Available here..Play Link");
			// start and end bracket exactly the appended link, so the span covers the URL and not
			// the lead-in text.
			int start = ssb.length();
			ssb.append(url);
			int end = ssb.length();

			ssb.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			String[] recipients = new String[] { "recipient@mail.example", "", };
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Sample mail");
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageuri);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ssb);
			emailIntent.setType("text/html");
			emailIntent.setType("image/JPEG");
			startActivity(Intent
					.createChooser(emailIntent, "Send mail client :"));
		} catch (Exception e) {
			// Any failure while building or launching the mail intent is shown as a toast with the
			// exception text.
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only the Yes button deletes anything; Cancel just closes the dialog.
	 */
	private void deleted() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Remove Option!");
		builder.setMessage("Are You sure to want to deleted ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				File fileDel = new File(imgUrl);
				// delete returns false if the file is missing or cannot be removed; then only an
				// "error" toast appears and the screen stays open.
				boolean isCheck1 = fileDel.delete();
				if (isCheck1) {
					// The flag is raised before finish, so code reading ImageDetail.deleted after
					// this screen closes sees the removal.
					deleted = true;
					finish();
				} else
					Toast.makeText(getApplicationContext(), "error",
							Toast.LENGTH_LONG).show();
			}
		});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shares plain text with the store link only; the image is not attached here.
	 */
	private void btnShareOnClick() {
		String url = Constant.AppUrl;

		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// The chosen share activity is dropped from this task if the task is later reset from the
		// launcher.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT,
				"Animal Face Swapper App Free App");
		share.putExtra(Intent.EXTRA_TEXT,
				"Animal Face Swapper App Available here..Play Link " + url);
		startActivity(Intent.createChooser(share, "Share this app via"));
	}

	/**
	 * Returns true whenever the system reports any active network entry at all, without checking
	 * its connection state.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else {
			return true;
		}
	}
}
