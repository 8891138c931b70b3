package com.mivorio.dev287394.app340783;

import android.app.Activity;

/**
 * The app's session: started by the first page of a process.
 */
final class SessionHelper {

	/**
	 * The session's interstitial; null until the session starts.
	 */
	static InterstitialAdNetwork interstitialNetwork;

	private SessionHelper() {
	}

	static void start(final Activity activity) {
		if (interstitialNetwork == null) {
			interstitialNetwork = new InterstitialAdNetwork();
			interstitialNetwork.load(activity);
		}
	}
}
