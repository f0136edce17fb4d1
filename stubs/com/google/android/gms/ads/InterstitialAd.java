// Stand-in for Google's ads SDK (not served here): only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. The stand-in fills every load at once, and a shown ad is closed at once,
 * as if the viewer closed it.
 */
public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		// Unused here; the SDK requires it before loadAd.
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
