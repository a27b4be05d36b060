/*
 * Holds app-wide static values: one shared bitmap slot that setBitmap overwrites and getBitmap
 * returns, plus a store link, an app id and two preference strings.
 */
package com.misalin.animal.face.swapper.constant;

import android.graphics.Bitmap;

public class Constant {
	static Bitmap cameraBitmap;
	public static void setBitmap(Bitmap bitmap){
		cameraBitmap = bitmap;
	}
	public static Bitmap getBitmap(){
		return cameraBitmap;
	}
	public static String AppUrl = "https://play.google.com/store/apps/details?id=com.misalin.animal.face.swapper";
	public static String FBID = "YOUR_FACEBOOK_APP_ID";
	public static String SharePreference = "sharePreference";
	public static String TipPreference = "tipPreference";
}
