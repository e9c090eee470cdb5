/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {

	public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
		super(context);
	}
}
