// Stand-in for Google's ads SDK (not served here): only what this app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing in this stand-in. */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
