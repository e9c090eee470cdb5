/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

	private AdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads the ad: reports it loaded at once. */
	public void loadAd() {
		listener.onAdLoaded(this);
	}

	public String getAdTitle() {
		return "Sample Ad";
	}

	public String getAdBody() {
		return "Placeholder ad text";
	}

	public String getAdCallToAction() {
		return "Install";
	}

	public String getAdSocialContext() {
		return "Sponsored";
	}

	/** The ad's icon; the stand-in has none. */
	public String getAdIcon() {
		return null;
	}

	/** Shows a platform icon in place of the ad's. */
	public static void downloadAndDisplayImage(String icon, ImageView view) {
		view.setImageResource(android.R.drawable.sym_def_app_icon);
	}

	public void registerViewForInteraction(View adView, List<View> clickableViews) {
	}
}
