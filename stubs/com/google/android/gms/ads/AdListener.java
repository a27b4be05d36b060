// Stand-in for Google's ad service (not rebuilt here): the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
