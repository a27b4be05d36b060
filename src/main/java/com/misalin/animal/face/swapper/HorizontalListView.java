package com.misalin.animal.face.swapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The strip of animal faces: lays the adapter's views side by side, scrolls them sideways,
 * and hands a tap on any face to the OnItemClickListener.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
