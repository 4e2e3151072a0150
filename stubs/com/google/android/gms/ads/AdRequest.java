// Stand-in for Google Mobile Ads, written from the calls of this game's own code; it loads no ads over the network.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
