/*
 * Runs on the loader's handler to hand an already cached icon to the request's callback. It reads
 * the cache again at run time and skips the callback if that read returns null.
 */
package com.mivorio.dev287394.app340783;

import android.graphics.drawable.Drawable;

final class IconDeliveryRunnable implements Runnable {
	
	final IconLoaderThread loader;
	final IconRequest request;
	
	IconDeliveryRunnable(final IconLoaderThread loader, final IconRequest request) {
		this.loader = loader;
		this.request = request;
	}
	
	@Override
	public final void run() {
		if (request.callback != null) {
			final Drawable cachedDrawable = loader.owner.cache.getDrawable(request.iconIndex);
			if (cachedDrawable != null) {
				request.callback.onDrawableLoaded(cachedDrawable);
			}
			}
		}
}
