package com.mivorio.dev287394.app340783;

import com.google.android.gms.ads.AdListener;

/**
 * Both load outcomes call the same owner hook; only a() may then go on to show the ad.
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
	public final void a() {
    	InterstitialAdNetwork.access$2400(this.owner);
    	
		// show the interstitial ad if it is ready.
		if (this.owner.interstitialAd != null) {
			// The ad is shown only when it exists and its a() check passes.
			if (this.owner.interstitialAd.a()) {
				this.owner.interstitialAd.b();
			}
		}
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {
		// failed to load an interstitial ad.
    	InterstitialAdNetwork.access$2400(this.owner);
	}
}
