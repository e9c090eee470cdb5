/*
 * Stand-in for the full-screen ad service, which can't be had here. No network and no real ads:
 * a load answers at once, and a shown ad is opened and closed at once.
 */
package unnamed;

public interface FullScreenAdListener {
	void onAdLoaded();

	void onAdOpened();

	void onAdClosed();
}
