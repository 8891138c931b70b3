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
final class Page161193ChromeClient extends WebChromeClient {

	final Custompage161193 page;

	Page161193ChromeClient(final Custompage161193 page) {
		this.page = page;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// With retain false nothing is stored, so the next prompt reads the flag again.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
