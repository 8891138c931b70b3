package com.mivorio.dev287394.app340783;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's refresh progress while a page loads. Links stay in the WebView.
 */
final class Page161194WebViewClient extends WebViewClient {

	final Custompage161194 page;

	Page161194WebViewClient(final Custompage161194 page) {
		this.page = page;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		page.showProgress = true;
		page.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		page.showProgress = false;
		page.hideRefreshProgress();
	}
}
