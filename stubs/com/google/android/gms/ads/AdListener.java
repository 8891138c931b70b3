/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the outside ad SDK is not part of this
 * build): only the members the app calls. onAdLoaded() is called when an ad has loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}
}
