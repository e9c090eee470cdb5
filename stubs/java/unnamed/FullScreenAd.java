/*
 * Stand-in for the full-screen ad service, which can't be had here. No network and no real ads:
 * a load answers at once, and a shown ad is opened and closed at once.
 */
package unnamed;

import android.content.Context;

public class FullScreenAd {

	private FullScreenAdListener listener;
	private boolean loaded;

	public FullScreenAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(FullScreenAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequestConfig request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
