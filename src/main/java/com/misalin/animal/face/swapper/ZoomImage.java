/*
 * Shows the bitmap held in Constant beneath an eyes-model overlay, lets ZoomListener handle
 * touches on it, and on save renders that view into a new bitmap. The new bitmap goes back into
 * Constant before FaceSwaper is opened. The views sit in static fields so that the static methods
 * can change which image is on top. Those methods need the fields set by onCreate and not yet
 * cleared by onDestroy.
 */
package com.misalin.animal.face.swapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misalin.animal.face.swapper.constant.Constant;
import com.misalin.animal.face.swapper.touchlistener.ZoomListener;

public class ZoomImage
  extends Activity
{
  private static RelativeLayout canvasLayout;
  public static ImageView eyesImage;
  public static ImageView humanImage;
  public static ImageView saveBtn;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.zoom);
    eyesImage = (ImageView)findViewById(R.id.canvasImage);
    humanImage = (ImageView)findViewById(R.id.imageView);
    canvasLayout = (RelativeLayout)findViewById(R.id.canvasLayout);
    saveBtn = (ImageView)findViewById(R.id.saveBtn);
    eyesImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eyesmodel));
    humanImage.setImageBitmap(Constant.getBitmap());
    // The overlay starts on top of the photo.
    eyesImage.bringToFront();
    humanImage.setOnTouchListener(new ZoomListener(getApplicationContext()));
    saveBtn.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The bitmap takes the view's current size, and only humanImage is drawn into it, so the
        // overlay is not part of the saved image.
        Bitmap viewBitmap = Bitmap.createBitmap(ZoomImage.humanImage.getWidth(), ZoomImage.humanImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        ZoomImage.humanImage.draw(canvas);
        Constant.setBitmap(viewBitmap);
        Intent intent = new Intent(ZoomImage.this, FaceSwaper.class);
        ZoomImage.this.startActivity(intent);
      }
    });
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // Clearing the static fields stops them holding views of a destroyed activity.
    canvasLayout = null;
    eyesImage = null;
    humanImage = null;
    saveBtn = null;
  }
  
  public static void showInvisible()
  {
    eyesImage.bringToFront();
    canvasLayout.invalidate();
  }
  
  public static void showvisible(Context context)
  {
    humanImage.bringToFront();
    canvasLayout.invalidate();
  }
}
