/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the outside ad SDK is not part of this
 * build): a load reports loaded to its listener on the main looper; show() marks the ad shown.
 * No UI, no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private AdListener listener;
	private boolean loaded;
	private boolean shown;

	public InterstitialAd(final Context context) {
	}

	public void setAdListener(final AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * @return whether an ad is loaded and not shown yet.
	 */
	public boolean isLoaded() {
		return loaded && !shown;
	}

	/**
	 * Shows the loaded ad.
	 */
	public void show() {
		shown = true;
	}

	public boolean isShown() {
		return shown;
	}
}
