/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	/** The ad has loaded. */
	void a(Ad ad);

	void b(Ad ad);

	void c(Ad ad);
}
