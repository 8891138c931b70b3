/*
 * Sends each download URL from the page's WebView to the system as an ACTION_VIEW intent.
 */
package com.mivorio.dev287394.app340783;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the page to the system.
 */
final class Page161193DownloadListener implements DownloadListener {

	final Custompage161193 page;

	Page161193DownloadListener(final Custompage161193 page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// If no installed app can view that URL, startActivity throws ActivityNotFoundException.
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
