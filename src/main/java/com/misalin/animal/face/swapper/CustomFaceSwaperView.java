/*
 * Stacks two layers: an ImageView showing the picture bitmap, and above it an ImageView showing a
 * transparent overlay of the same size, into which a rectangle filled with the mirror-tiled animal
 * bitmap is painted through a blur mask. setPictureImageBitmap must run first with a non-null
 * picture, because it creates the overlay bitmap and its canvas; until then getAnimalFace does
 * nothing. Mode and percent then choose which side of a split line gets covered, and
 * getResultBitmap flattens both layers into one image.
 */
package com.misalin.animal.face.swapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CustomFaceSwaperView extends FrameLayout
{
	private Canvas canvas;
	private Bitmap bitmap_animal;
	private Bitmap bitmap_gallery;
	private Bitmap bitmap_tmp;
	private ImageView imageView_gallery,imageView_animal;
	private BitmapShader bitmapShader;
	private BlurMaskFilter blurMaskFilter;
	/**
	 * Height of the current picture in pixels; the split line and blur edge width are both derived
	 * from it.
	 */
	private int dimen=720;
	public int face_percent=1;
	private int splitLine=360,edgeWidth=36;
	/**
	 * One paint shared by every overlay redraw, carrying the shader and the blur mask.
	 */
	private Paint m_paint=new Paint();
	public int faceAlpha=255;
	int faceMode=1;
	/**
	 * Below API 16 uses the older ImageView.setAlpha(int); from 16 on uses setImageAlpha. Both
	 * take 0 to 255.
	 */
	private void setAlpha(ImageView imageView, int alpha)
	{
		if(android.os.Build.VERSION.SDK_INT<16){
			imageView.setAlpha(alpha);
	    }


		else
		{
			setImageAlpha(imageView,alpha);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setImageAlpha(ImageView imageView, int alpha)
	{
	
		imageView.setImageAlpha(alpha);
	
	
	}

	public CustomFaceSwaperView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater layoutInflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_main, this, true);
		imageView_gallery=(ImageView)findViewById(R.id.img_pic111);
		imageView_animal=(ImageView)findViewById(R.id.img_fg111);
		
	}

	public CustomFaceSwaperView(Context context, Bitmap animal, Bitmap picture)
	{
		this(context, null);

		// Must be set before setPictureImageBitmap, which builds the shader from this bitmap.
		bitmap_animal=animal;
		setPictureImageBitmap(picture);
	}

	public void setFacePercent(int i){
		face_percent=i;
		getAnimalFace();
	}
	public void setFaceMode(int i){
		// Redraws only when the mode actually changes, whereas setFacePercent redraws on every
		// call.
		if(faceMode!=i){
			faceMode=i;
		getAnimalFace();
		}
	}
	public void getAnimalFace(){
		if(canvas!=null && m_paint!=null){
			// Wipes the whole overlay to transparent so the previous rectangle does not remain
			// visible.
			m_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			canvas.drawPaint(m_paint);
			m_paint.setXfermode(null);
			m_paint.setMaskFilter(null);
			edgeWidth=dimen/20 ;
			// Example: height 720 and percent 50 give edgeWidth 36 and splitLine 360, so mode 1
			// fills x from 324 to 820 and mode 2 fills x up to 396. The rectangles reach 100 px
			// past the bitmap, so the blurred rim shows only along the split.
			splitLine=dimen*face_percent/100;
		
		m_paint.setMaskFilter(blurMaskFilter);
		Rect rect=null;
		
		
		
		if(faceMode==1)
			rect=new Rect(splitLine-edgeWidth,-100,dimen+100,dimen+100);
		if(faceMode==3)
			rect=new Rect(-100,splitLine-edgeWidth,dimen+100,dimen+100);
		if(faceMode==2)
			rect=new Rect(-100,-100,splitLine+edgeWidth,dimen+100);
		if(faceMode==4)
			rect=new Rect(-100,-100,dimen+100,splitLine+edgeWidth);
		
			canvas.drawRect(rect, m_paint);
		invalidate();}
	}
	public void setPictureImageBitmap(Bitmap pic)
	{
		bitmapShader=new BitmapShader(bitmap_animal, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
		// The blur radius uses edgeWidth as it stands now, 36 before any getAnimalFace run, not
		// the value getAnimalFace recomputes later.
		blurMaskFilter=new BlurMaskFilter(edgeWidth, BlurMaskFilter.Blur.NORMAL);
		m_paint.setShader(bitmapShader);
		if(pic != null){
		
		imageView_gallery.setImageBitmap(null);
		       
			if(bitmap_tmp != null && !bitmap_tmp.isRecycled())
			{
				bitmap_tmp.recycle();
				bitmap_tmp=null;

			}

			if(bitmap_gallery != null && !bitmap_gallery.isRecycled())
			{
				bitmap_gallery.recycle();
				bitmap_gallery=null;
			}
			bitmap_tmp=pic;
			dimen=pic.getHeight();
			imageView_gallery.setImageBitmap(pic);

			// The overlay matches the picture's size so shader coordinates and the split line line
			// up with it.
			bitmap_gallery=Bitmap.createBitmap(pic.getWidth(), pic.getHeight(), Bitmap.Config.ARGB_8888);
			
			canvas=new Canvas(bitmap_gallery);
		
			imageView_animal.setImageBitmap(bitmap_gallery);

			getAnimalFace();
		
		
		}
	}
	public Bitmap getResultBitmap()
	{
		Paint paint=new Paint();
		// Output is always 720 by 720 on black; content beyond that size is cut off, and smaller
		// images leave black margins.
		Bitmap resultBitmap=Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
	
		Canvas canvas=new Canvas(resultBitmap);
		
		canvas.drawColor(0xff000000);
		canvas.drawBitmap(bitmap_tmp, 0f, 0f, paint);

		// Only the overlay is drawn with faceAlpha, so the picture underneath stays fully opaque.
		paint.setAlpha(faceAlpha);
		
		canvas.drawBitmap(bitmap_gallery, 0f, 0f, paint);

		
		

	
		return resultBitmap;
	}
	public void setFaceAlpha(int percent){
		// Maps 0–100 to 0–255 with integer division, so 50 gives 127. The stored value is also
		// used later by getResultBitmap.
		faceAlpha=percent*255/100;
		
	setAlpha(imageView_animal, faceAlpha);
	}
}
