// Stand-in for Google's ad service (not rebuilt here): the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
