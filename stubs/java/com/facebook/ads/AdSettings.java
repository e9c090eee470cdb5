/*
 * Stand-in for the ad network's SDK (com.facebook.ads), which can't be had here. No network and no
 * real ads: loads answer at once and the ad's texts are placeholder words.
 */
package com.facebook.ads;

public class AdSettings {
	/** Marks a device as a test device; the stand-in serves no real ads anyway. */
	public static void addTestDevice(String deviceId) {
	}
}
