/*
 * Relays each page's lifecycle to the static banner and dialog networks and to FallbackAdManager.
 * attach shows the banner and dispatches the create step; onStart sets the banner's active flag,
 * and pause and stop both clear it.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The pages' lifecycle steps, handed on to the banner network and to FallbackAdManager.
 */
final class AdLifecycle {

	/**
	 * Static, so every page shares this one banner network, and its active flag follows whichever
	 * start, pause or stop came last.
	 */
	static final BaseAdNetwork bannerNetwork = new LeadBoltNetwork();
	static final BaseDialogAdNetwork dialogNetwork = new EmptyDialogNetwork();

	private AdLifecycle() {
	}

	static void attach(final Activity activity, final LinearLayout layout, final AdPosition position) {
		bannerNetwork.showAd(activity, layout, position);
		FallbackAdManager.dispatchActivityCreate(activity);
	}

	static void onStart(final Activity activity) {
		bannerNetwork.active = true;
	}

	static void onResume(final Activity activity) {
		FallbackAdManager.dispatchActivityResume(activity);
	}

	static void pause() {
		bannerNetwork.active = false;
	}

	static void onPause(final Activity activity) {
		FallbackAdManager.dispatchActivityPause(activity);
	}

	static void stop() {
		bannerNetwork.active = false;
	}

	static void onDestroy(final Activity activity) {
		FallbackAdManager.releaseNetworks();
		dialogNetwork.destroy();
	}

	static void onBackPressed(final Activity activity) {
		// nothing to do for these networks.
	}
}
