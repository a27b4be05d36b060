/*
 * Runs the editing screen. It loads the captured bitmap from Constant and an animal drawable
 * scaled to the same size, then hands both to a CustomFaceSwaperView placed in frameLayout. It
 * keeps facePercentage and faceMode so the view can be rebuilt with the same split whenever
 * another animal is picked. Mode icons and the seek bar push those two values into the current
 * view, while the face and style buttons toggle which panel shows in a shared container. Saving
 * writes frameLayout's drawing cache as a JPEG in a timestamped file, on external storage when it
 * is mounted and in the app's files directory otherwise.
 */
package com.misalin.animal.face.swapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.misalin.animal.face.swapper.adapter.FaceAdapter;
import com.misalin.animal.face.swapper.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FaceSwaper extends Activity implements View.OnClickListener{
	/**
	 * Screen size filled in by initDisplay and kept in static fields.
	 */
	private static int mWidth, mHeight;
	private static String newFolder="/AnimalFaceSwaper";
	/**
	 * Read once, when the class is loaded, not on each save.
	 */
	private static String extStorageDirectory=Environment.getExternalStorageDirectory().toString();
	private Button faceBtn,styleBtn,saveBtn;
	private ImageView firstMode,secondMode,thirldMode,fourMode;
	
	//RelativeLayout for face and style layout
	private RelativeLayout horizontalListLayout,styleView;

	private RelativeLayout frameLayout;
	
	private HorizontalListView horizontalFaceListView;
	
	private Bitmap cameraBitmap=null;

	private FaceAdapter faceAdapter;
	
	private CustomFaceSwaperView customFaceSwaperView;
	
	private SeekBar mySeekBar;

	/**
	 * Drawable ids in list order. The adapter receives this same array, so a clicked position
	 * indexes straight back into it.
	 */
	private Integer hairArray[] ={R.drawable.animal_01,R.drawable.animal_02,R.drawable.animal_04,
			R.drawable.animal_05,R.drawable.animal_06,R.drawable.animal_07,R.drawable.animal_09,
			R.drawable.animal_10,R.drawable.animal_11,R.drawable.animal_12,R.drawable.animal_13,
			R.drawable.animal_14,R.drawable.animal_16,R.drawable.animal_17,R.drawable.animal_18,
			R.drawable.animal_19,R.drawable.animal_20,R.drawable.animal_21,R.drawable.animal_22,
			R.drawable.animal_23,R.drawable.animal_24,R.drawable.animal_25,R.drawable.animal_26,
			R.drawable.animal_27,R.drawable.animal_28,R.drawable.animal_29,R.drawable.animal_30,
			R.drawable.animal_31,R.drawable.animal_32,R.drawable.animal_33,R.drawable.animal_34,
			R.drawable.animal_35,R.drawable.animal_36,R.drawable.animal_37,R.drawable.animal_38,
			R.drawable.animal_39,R.drawable.animal_40,R.drawable.animal_41,R.drawable.animal_42,
			R.drawable.animal_43,R.drawable.animal_44,R.drawable.animal_45,R.drawable.animal_46,
			R.drawable.animal_47,R.drawable.animal_48,R.drawable.animal_50};
	
	private Boolean faceSelect =false;

	private Boolean styleSelect =false;


	/**
	 * The last values sent to the view, reapplied to each replacement view; facePercentage holds
	 * the raw seek bar value, before any inversion.
	 */
	private int facePercentage=50,faceMode=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.faceswaper);
		final LinearLayout adLayout=(LinearLayout)findViewById(R.id.adlayout);
		AdView adView=new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adLayout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		// The ad container is made visible only after an ad has finished loading.
		adView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				adLayout.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		initDisplay();
		faceBtn=(Button)findViewById(R.id.faceBtn);
		styleBtn=(Button)findViewById(R.id.styleBtn);
		saveBtn=(Button)findViewById(R.id.saveBtn);

		firstMode=(ImageView)findViewById(R.id.firstMode);
		secondMode=(ImageView)findViewById(R.id.secondMode);
		thirldMode=(ImageView)findViewById(R.id.thirldMode);
		fourMode=(ImageView)findViewById(R.id.fourMode);


		horizontalListLayout=(RelativeLayout)findViewById(R.id.horizontalListLayout);
		styleView=(RelativeLayout)findViewById(R.id.styleView);
		frameLayout=(RelativeLayout)findViewById(R.id.frameLayout);


		horizontalFaceListView=(HorizontalListView)findViewById(R.id.horizontalFaceListView);


		mySeekBar =(SeekBar)findViewById(R.id.mySeekBar);
		faceAdapter=new FaceAdapter(this,R.layout.face_adapter,hairArray);
		horizontalFaceListView.setAdapter(faceAdapter);
		cameraBitmap=Constant.getBitmap();
		cameraBitmap =Bitmap.createScaledBitmap(cameraBitmap , cameraBitmap.getWidth(),cameraBitmap.getHeight(), true);
		Bitmap bmp2=BitmapFactory.decodeResource(getResources(), R.drawable.animal_02);
		// Scaled to the camera bitmap's size so the background picture and the overlay share one
		// coordinate space.
		bmp2 = Bitmap.createScaledBitmap(bmp2 , cameraBitmap.getWidth(),cameraBitmap.getHeight(), true);
		// By the constructor's parameter order, the camera bitmap becomes the shader source and
		// the animal image becomes the background picture.
		customFaceSwaperView =new CustomFaceSwaperView( this , cameraBitmap ,bmp2 );
		customFaceSwaperView.setFacePercent(facePercentage);
		customFaceSwaperView.setFaceMode(faceMode);
		frameLayout.addView( customFaceSwaperView );

		faceBtn.setOnClickListener(this);
		styleBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		
		firstMode.setOnClickListener(this);
		secondMode.setOnClickListener(this);
		thirldMode.setOnClickListener(this);
		fourMode.setOnClickListener(this);

		horizontalFaceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position,long id) {
				Bitmap bmp2 = BitmapFactory.decodeResource( getResources() , hairArray[position]);
				bmp2 =Bitmap.createScaledBitmap(bmp2 , cameraBitmap.getWidth(),cameraBitmap.getHeight(), true);
				// A new view replaces the old one rather than being updated, because its picture
				// and shader are fixed when it is built; percent and mode are then restored from
				// the stored fields.
				frameLayout.removeView( customFaceSwaperView );
				customFaceSwaperView =new CustomFaceSwaperView(FaceSwaper.this, cameraBitmap , bmp2 );
				
				// Modes 2 and 4 cover the start side up to the split, so the percent is inverted.
				// A slider value of 30 puts the split at 70%, and the overlay then covers about
				// 70% in both mode 1 and mode 2, measured from opposite sides.
				if(faceMode ==2 || faceMode ==4){
					customFaceSwaperView.setFacePercent(100-facePercentage);
				}
				else{
					customFaceSwaperView.setFacePercent(facePercentage);
					}
				
				customFaceSwaperView.setFaceMode(faceMode);
				frameLayout.addView( customFaceSwaperView );
			}

		});
		mySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// Applies the same inversion as the item click, so slider and mode keep meaning the same
		// covered share.
		facePercentage = progress;
				
		if(faceMode ==2 || faceMode ==4){
		customFaceSwaperView.setFacePercent(100-facePercentage);
		}
		else{ customFaceSwaperView.setFacePercent(facePercentage);
		}
		
		frameLayout.invalidate();
		
		}
		});
	}
	private void initDisplay()
	{

		DisplayMetrics dm=new DisplayMetrics();
		// Reads the default display's size in pixels; the values are only logged here.
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mHeight=dm.heightPixels;
		mWidth=dm.widthPixels;
		Log.v("LOG_TAG","Wdith is "+mWidth+"Height is "+mHeight);

	}
	@Override
	public void onClick (View v) {
		
		switch (v.getId()) {
		
		case R.id.faceBtn:
			// The face and style panels share horizontalListLayout. Opening one hides the other
			// and clears its flag, and pressing the same button again hides the container.
			if (faceSelect ) {
				horizontalListLayout.setVisibility(View.INVISIBLE);
				faceSelect =false;
			}
			else {
				horizontalListLayout.setVisibility(View.VISIBLE);
				horizontalFaceListView.setVisibility(View.VISIBLE);
				styleView.setVisibility(View.GONE);
				faceSelect =true;
				styleSelect =false;
			}
			break;

		case R.id.styleBtn:
			if (styleSelect) {
				horizontalListLayout.setVisibility(View.INVISIBLE);
				styleSelect =false;
			}
			else {
				horizontalListLayout.setVisibility(View.VISIBLE);
				styleView.setVisibility(View.VISIBLE);
				horizontalFaceListView.setVisibility(View.GONE);
				faceSelect =false;
				styleSelect =true;
			}
			break;
			
		case R.id.saveBtn:
			try {
				saveImage();
			} catch (IOException e) {

				e.printStackTrace();
			}
			break;

		// setFaceMode redraws only on a change and setFacePercent always redraws, so either call
		// order ends with a drawing that uses both new values. Modes 2 and 4 pass the inverted
		// percent.
		case R.id.firstMode:
			faceMode = 1;
			customFaceSwaperView.setFaceMode(faceMode);
			customFaceSwaperView.setFacePercent(facePercentage);
			frameLayout.invalidate();
			break;

		case R.id.secondMode:
			faceMode = 2;
			customFaceSwaperView.setFaceMode(faceMode);
			customFaceSwaperView.setFacePercent(100-facePercentage);
			frameLayout.invalidate();
			
			break;

		case R.id.thirldMode:
			faceMode = 3;

			customFaceSwaperView.setFacePercent(facePercentage);
			customFaceSwaperView.setFaceMode(faceMode);

			frameLayout.invalidate();
			
			break;

		case R.id.fourMode:
			faceMode = 4;
			customFaceSwaperView.setFacePercent(100-facePercentage);
			customFaceSwaperView.setFaceMode(faceMode);
			frameLayout.invalidate();
			break;

		default:
			break;
		}
	}
	private void saveImage() throws IOException {

		String fileName = null;
		
		if(isSdPresent()){
			File newdir = new File(extStorageDirectory+newFolder);
			if (!newdir.exists()){
				// mkdirs also creates any missing parent folders, whereas the internal branch
				// needs only one level because getFilesDir returns an existing directory.
				newdir.mkdirs();
			}
			fileName = extStorageDirectory+newFolder;
		}
		else{
			//if sd card not present the folder is created in internal storage instead
			try{
				File newdir = new File(getFilesDir()+newFolder);

				if (!newdir.exists()){
					newdir.mkdir();
				}
			}
			catch(Exception e){
				Toast.makeText(FaceSwaper.this, "Desire folder in sd card not found" , Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
			fileName = getFilesDir()+newFolder;
		}

		Calendar cal = Calendar.getInstance();
		// Names the file from the local time to the second, with the hour not zero-padded, so
		// names differ only when saves fall in different seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMMddHmmss");
		String datetime = sdf.format(cal.getTime());

		File file = new File(fileName+"/"+datetime+".9."+"JPEG");
		// A failure to open the stream is also caught below, because the stream is declared in the
		// try's resource list.
		try (FileOutputStream fos = new FileOutputStream(file)) {

			frameLayout.setDrawingCacheEnabled(true);  
			// The cache is copied before it is disabled, because disabling releases the cached
			// bitmap. What gets saved is the on-screen frame, not getResultBitmap's output.
			Bitmap iconBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
			frameLayout.setDrawingCacheEnabled(false); 

			iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100,fos);
			fos.close();      
			Toast.makeText(FaceSwaper.this, "Successfully saved" , Toast.LENGTH_LONG).show();

		}catch (IOException e) {
			// Removes the partly written file and reports the failure to the user.
			file.delete();
			Toast.makeText(FaceSwaper.this, "Error" , Toast.LENGTH_LONG).show();
		}

	}
	public static boolean isSdPresent(){
		// True only when storage is mounted for reading and writing; read-only media counts as
		// absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
