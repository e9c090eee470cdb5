/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Loads the ad: it is loaded at once. */
	public void loadAd() {
		loaded = true;
		listener.onAdLoaded(this);
	}

	/** Whether an ad is loaded and not shown yet. */
	public boolean isAdLoaded() {
		return loaded;
	}

	/** Shows the ad, which is dismissed at once. */
	public void show() {
		loaded = false;
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
	}
}
