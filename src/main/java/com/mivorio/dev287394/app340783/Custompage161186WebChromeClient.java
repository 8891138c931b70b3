/*
 * Grants or refuses each origin's geolocation request by the page's geolocationEnabled flag, read
 * at prompt time.
 */
package com.mivorio.dev287394.app340783;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation prompts with its geolocationEnabled, not remembered.
 */
final class Custompage161186WebChromeClient extends WebChromeClient {

	final Custompage161186 page;

	Custompage161186WebChromeClient(final Custompage161186 page) {
		this.page = page;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// With retain false nothing is stored, so the next prompt reads the flag again.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
