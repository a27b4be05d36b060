/*
 * Shows the images saved in the app's folder as a three-column grid of thumbnails, with a banner
 * ad above it. onCreate sets up the ad and the grid, then starts MyGalleryAsy. That task shows a
 * progress dialog, decodes the folder's files off the main thread into its own list, and on
 * completion moves that list into the shared photo field and attaches a new ImageAdapter. Tapping
 * a cell opens ImageDetail with the file name at the same index of imageFileList. When ImageDetail
 * sets its static deleted flag, onStart reloads the grid and clears the flag.
 */
package com.misalin.animal.face.swapper.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.misalin.animal.face.swapper.R;

import java.io.File;
import java.util.ArrayList;

public class MyGallery extends Activity {

	private GridView gridView;
	private ImageAdapter imageAdapter;
	private String[] imageFileList;
	private String extStorageDirectory, _location;
	private ArrayList<Bitmap> photo = new ArrayList<Bitmap>();
	private String newFolder = "/AnimalFaceSwaper/";
	private ProgressDialog dialog;

	/**
	 * The storage root is read once at construction; readImage uses it only while external storage
	 * is mounted.
	 */
	public MyGallery() {
		extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mygallery);
		final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(MyGallery.this, ImageDetail.class);
				intent.putExtra("ImgUrl", imageFileList[position]);
				startActivity(intent);
			}
		});
		new MyGalleryAsy().execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads only after a deletion and resets the static flag, so the next return to this
		// screen does not reload again.
		if (ImageDetail.deleted) {
			new MyGalleryAsy().execute();
			ImageDetail.deleted = false;
		}
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		super.onDestroy();
	}

	public class MyGalleryAsy extends AsyncTask<Void, Void, Void> {
		Bitmap mBitmap;
		// read apart from the list the grid shows, and handed to it when done
		private ArrayList<Bitmap> read = new ArrayList<Bitmap>();
		private int cellWidth;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MyGallery.this, "", "Loading ...",
					true);
			dialog.show();
			DisplayMetrics displayMatrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);
			// Each cell is a third of the screen width, e.g. 1080 px gives 360. The same value
			// sets the decode size and the cell height, so cells come out square.
			cellWidth = (displayMatrics.widthPixels / 3);
		}

		@Override
		protected Void doInBackground(Void... params) {
			readImage(read, cellWidth);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			imageAdapter = new ImageAdapter(MyGallery.this, cellWidth);
			// photo is replaced before setAdapter, so the grid's first getCount sees the new list;
			// the adapter reads the outer field rather than its own copy.
			photo = read;
			gridView.setAdapter(imageAdapter);
		}
	}

	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		private Context context;
		private int width;

		public ImageAdapter(Context c) {
			context = c;
		}

		public ImageAdapter(Context c, int width) {
			context = c;
			this.width = width;
		}

		public int getCount() {
			return photo.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A fresh row is inflated on every call and convertView is not used. The image view gets a
		 * height of width and FIT_XY scaling, so each thumbnail stretches to fill its square cell.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater.inflate(R.layout.galleryadapter, null);
			RelativeLayout layout = (RelativeLayout) v
					.findViewById(R.id.galleryLayout);
			ImageView imageView = new ImageView(context);
			layout.addView(imageView, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, width));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			layout.setLayoutParams(new AbsListView.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, width));
			imageView.setImageBitmap(photo.get(position));
			return v;
		}

		public void updateItemList(ArrayList<Bitmap> newItemList) {
			photo = newItemList;
			notifyDataSetChanged();
		}
	}

	private void readImage(ArrayList<Bitmap> read, int cellWidth) {
		try {
			if (isSdPresent()) {
				// The folder name goes under the external storage root when it is mounted,
				// otherwise under the app's private files directory.
				_location = extStorageDirectory + newFolder;
			} else {
				_location = getFilesDir() + newFolder;
			}
			File file1 = new File(_location);
			if (file1.isDirectory()) {
				// list() returns bare names, so each path is built by appending a name to
				// _location, which already ends with a slash.
				imageFileList = file1.list();
				if (imageFileList != null) {
					// read no more than a grid cell needs
					for (int i = 0; i < imageFileList.length; i++) {
						// A file whose decoding throws is skipped, and the loop goes on to the
						// next name.
						try {
							String path = _location + imageFileList[i].trim();
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(path, options);
							// The first decode reads only the image size. The sample size is the
							// integer ratio of image width to cell width, e.g. 1440 / 360 = 4
							// decodes at about a quarter of each side. An image narrower than the
							// cell gives 0, which the decoder treats as no subsampling.
							options.inSampleSize = options.outWidth / cellWidth;
							options.inJustDecodeBounds = false;
							read.add(BitmapFactory.decodeFile(path, options));
						} catch (Exception e) {
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public static boolean isSdPresent() {
		// True only when the external storage state is exactly MEDIA_MOUNTED.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
