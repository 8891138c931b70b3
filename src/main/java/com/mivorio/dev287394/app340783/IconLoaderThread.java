package com.mivorio.dev287394.app340783;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderThread implements Runnable {
	
	final ActivityIconLoader owner;
	IconLoaderThread(final ActivityIconLoader owner) {
		this.owner = owner;
	}
	
	/**
	 * Main loader body.
	 */
	@Override
	public final void run() {

		synchronized (this) {
			// Drains the queue first-in first-out and returns once it is empty.
			while (owner.queue.size() > 0) {
				final IconRequest request = owner.queue.remove(0);
				if(request != null)
				{
					// A cache hit is posted to the handler; an entry that reads back null, for
					// instance once the context is collected, falls through to a fresh load.
					if (owner.cache.containsDrawable(request.iconIndex)) {
						// skip over loading this one.
						// instead, quickly deliver to callback ...
						if (owner.cache.getDrawable(request.iconIndex) != null) {
							owner.handler.post(new IconDeliveryRunnable(this, request));
							continue; // ... and skip into the next iteration
						}
					}

					Context context = null;
					if (owner.contextRef != null) {
						context = owner.contextRef.get();
					}

					TypedArray iconArray = null;
					if (owner.iconArrayRef != null) {
						iconArray = owner.iconArrayRef.get();
					}

					// Drawable not in cache, but what if the TypedArray cache was null'ed?
					// Check again if it was restored.
					if (iconArray == null && context != null) {
						// The TypedArray is held weakly and may have been collected; reload it
						// while a context is still available.
						owner.reloadIconArray(context.getResources());
						if (owner.iconArrayRef != null) {
							iconArray = owner.iconArrayRef.get();
						}
					}
					if (context != null && iconArray != null) {
						// Requests outside 0..16777214 or past the array length are dropped with
						// no callback.
						if(request != null
								&& request.iconIndex >= 0
								&& request.iconIndex < 16777215)
						{
							if(request.iconIndex < iconArray.length()) {
								// A missing resource drops the request silently and the loop moves
								// on.
								try
								{
									// this could be a vector drawable, so getDrawable is the correct method to call.
									final Drawable drawable = iconArray.getDrawable(request.iconIndex);
									if (drawable != null) {
										// Cached before posting, so later requests for the same
										// index take the fast path.
										owner.cache.putDrawable(request.iconIndex, drawable);
										owner.handler.post(new IconLoadedRunnable(this, request, drawable));
									}
								}
								catch (final Resources.NotFoundException e) {
								}
							}
						}
					}
				}
			}
		}
	}
}
