// Stand-in for Google Mobile Ads, written from the calls of this game's own code; it loads no ads over the network.
package com.google.android.gms.ads;

public class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
