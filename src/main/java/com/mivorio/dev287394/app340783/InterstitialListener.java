package com.mivorio.dev287394.app340783;

import com.google.android.gms.ads.AdListener;

/**
 * Both load outcomes end the owner's load; only onAdLoaded may then go on to show the ad.
 */
final class InterstitialListener extends AdListener {

	/**
	 * Parent reference, for calling methods.
	 */
	final InterstitialAdNetwork owner;
	
	InterstitialListener(final InterstitialAdNetwork owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdLoaded() {
    	this.owner.finishLoad();
    	
		// show the interstitial ad if it is ready.
		if (this.owner.interstitialAd != null) {
			// The ad is shown only when it exists and has loaded.
			if (this.owner.interstitialAd.isLoaded()) {
				this.owner.interstitialAd.show();
			}
		}
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {
		// failed to load an interstitial ad.
    	this.owner.finishLoad();
	}
}
