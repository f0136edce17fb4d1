// Stand-in for Google's ads SDK (not served here): only what this app calls.
package com.google.android.gms.ads;

/** Hears an ad's events; callers override the ones they need. */
public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
