// Stand-in for Google's ad service (not rebuilt here): a plain View that goes into adlayout and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	// No ad is fetched, so the listener is never called.
	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}
}
