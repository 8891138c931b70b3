/*
 * Answers each origin's geolocation request with the page's geolocationEnabled value when
 * prompted.
 */
package com.mivorio.dev287394.app340783;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation prompts with its geolocationEnabled, not remembered.
 */
final class Page161192ChromeClient extends WebChromeClient {

	final Custompage161192 page;

	Page161192ChromeClient(final Custompage161192 page) {
		this.page = page;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// Retain is false, so nothing is remembered and a later prompt checks the flag anew.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
