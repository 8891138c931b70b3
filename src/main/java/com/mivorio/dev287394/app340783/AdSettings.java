package com.mivorio.dev287394.app340783;

import android.app.Activity;

final class AdSettings {

	private AdSettings() {
	}

	/**
	 * @return whether a banner shown at the top or bottom hides itself after a while.
	 */
	static boolean shouldAutoHide(final Activity activity) {
		return activity.getResources().getBoolean(R.bool.ad_auto_hide);
	}
}
