package com.mivorio.dev287394.app340783;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's refresh progress while a page loads. Links stay in the WebView.
 */
final class Custompage161189WebViewClient extends WebViewClient {

	final Custompage161189 page;

	Custompage161189WebViewClient(final Custompage161189 page) {
		this.page = page;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		page.showProgress = true;
		page.showActionBarProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		page.showProgress = false;
		page.hideActionBarProgress();
	}
}
