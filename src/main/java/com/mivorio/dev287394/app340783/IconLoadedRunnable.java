/*
 * Delivers a freshly loaded drawable to the request's callback on the handler's thread. It carries
 * the drawable itself instead of rereading the cache.
 */
package com.mivorio.dev287394.app340783;

import android.graphics.drawable.Drawable;

final class IconLoadedRunnable implements Runnable {

	final IconLoaderThread loader;
	final IconRequest request;
	final Drawable drawable;
	
	IconLoadedRunnable(final IconLoaderThread loader, final IconRequest request, final Drawable drawable) {
		this.loader = loader;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run() {

		// A request with no callback is dropped silently.
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
