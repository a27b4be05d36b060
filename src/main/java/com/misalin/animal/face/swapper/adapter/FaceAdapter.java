/*
 * Supplies scaled-down images of drawable resources for a list of resource ids. getView reuses
 * inflated rows through a ViewHolder kept in the view's tag and asks cacheImage for each
 * position's bitmap. cacheImage decodes a resource once, shrinks it to a sixth of each side and
 * keeps it in a map keyed by position for later calls.
 */
package com.misalin.animal.face.swapper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.misalin.animal.face.swapper.R;

import java.util.HashMap;

public class FaceAdapter extends ArrayAdapter<Integer> {
	private Context context;
	/**
	 * Maps a list position to its scaled bitmap; entries stay until an OutOfMemoryError clears the
	 * whole map.
	 */
	private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
	private Integer[] hairImage;

	public FaceAdapter(Context context, int textViewResourceId,
			Integer[] hairImage) {
		super(context, textViewResourceId, hairImage);
		this.context = context;
		this.hairImage = hairImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.face_adapter, null);
			holder = new ViewHolder();
			holder.hairImageView = (ImageView) convertView
					.findViewById(R.id.hairImageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Any exception while setting the image is swallowed, so the row is still returned.
		try {
			holder.hairImageView.setImageBitmap(cacheImage(position));
		} catch (Exception e) {
		}
		return convertView;
	}

	private Bitmap cacheImage(Integer position) {
		Bitmap captureBitmap = null;
		try {
			if (cache.containsKey(position)) {
				captureBitmap = cache.get(position);
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;
				captureBitmap = BitmapFactory.decodeResource(
						context.getResources(), hairImage[position], options);
				// Each side is divided by 6 with integer division, e.g. a 600x900 resource becomes
				// 100x150.
				captureBitmap = Bitmap.createScaledBitmap(captureBitmap,
						captureBitmap.getWidth() / 6,
						captureBitmap.getHeight() / 6, true);
				cache.put(position, captureBitmap);
			}
		} catch (OutOfMemoryError e) {
			// Dropping every cached bitmap frees memory for later positions; this call still
			// returns whatever captureBitmap held when the error hit, which may be null.
			cache.clear();
		}
		return captureBitmap;
	}

	private class ViewHolder {
		ImageView hairImageView;
	}
}
