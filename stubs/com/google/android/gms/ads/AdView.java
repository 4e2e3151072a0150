// Stand-in for Google Mobile Ads, written from the calls of this game's own code; it loads no ads over the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner's place in the layout: it keeps its size, unit and request, and shows nothing. */
public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;
	private AdRequest mAdRequest;
	private boolean mPaused;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mAdRequest = pAdRequest;
	}

	public void pause() {
		this.mPaused = true;
	}

	public void resume() {
		this.mPaused = false;
	}
}
