/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
