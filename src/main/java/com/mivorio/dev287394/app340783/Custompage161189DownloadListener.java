/*
 * Passes any download the page's WebView starts to the system as an ACTION_VIEW intent for its
 * URL.
 */
package com.mivorio.dev287394.app340783;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the page to the system.
 */
final class Custompage161189DownloadListener implements DownloadListener {

	final Custompage161189 page;

	Custompage161189DownloadListener(final Custompage161189 page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// The intent is started from the page; with no app to view the URL,
		// ActivityNotFoundException is thrown.
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
