package com.mivorio.dev287394.app340783;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial; its InterstitialListener shows it once loaded.
 */
final class InterstitialAdNetwork {

	InterstitialAd interstitialAd;

	/**
	 * True from the start of a load until it ends either way; no other load starts meanwhile.
	 */
	boolean loading = false;

	void load(final Context context) {
		if (loading) {
			return;
		}
		loading = true;
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdListener(new InterstitialListener(this));
		interstitialAd.loadAd();
	}

	/**
	 * Called by InterstitialListener when a load ends, loaded or failed.
	 */
	void finishLoad() {
		loading = false;
	}
}
