package com.mivorio.dev287394.app340783;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ActivityIconLoader
{
	/**
	 * The list of IconRequests required to be loaded by this loader.
	 */
    final ArrayList<IconRequest> queue;
    
    /**
     * Icon cache.
     */
	final DrawableCache cache;
	
	/**
	 * Context parameter for getResources when providing drawables to callers.
	 */
	WeakReference<Context> contextRef = null;
	
	/**
	 * Required handler for delivering callbacks to the main/UI thread.
	 */
	final Handler handler = new Handler();

	/**
	 * Required icon array for loading drawables.
	 * Kept as a cached container for the actual drawables.
	 */
	WeakReference<TypedArray> iconArrayRef = null;
	
	/**
	 * Kept so reloadIconArray reopens the same array after the weak reference is cleared.
	 */
	private int iconArrayResId = 0;
	
	/**
	 * Runnable that services the queue.
	 */
	final IconLoaderThread loaderRunnable = new IconLoaderThread(this);
	
	/**
	 * Thread that runs the loader runnable.
	 */
	Thread loaderThread = new Thread(loaderRunnable);

	/**
	 * 
	 * @param cache Must not be null.
	 * @param context Must not be null.
	 */
	ActivityIconLoader(final DrawableCache cache, final Context context) {
		this.cache = cache;
		queue = new ArrayList<IconRequest>();
		this.iconArrayResId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(context);
		final Resources resources = context.getResources();
		// With no resources iconArrayRef stays null; IconLoaderThread then reloads from the
		// context when it needs the array.
		if (resources != null) {
			iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}
	
	public final void recycleIconArray() {
		if (iconArrayRef != null) {
			final TypedArray iconArray = iconArrayRef.get();
			if (iconArray != null) {
				// The recycled array stays reachable through iconArrayRef and must not be read
				// again until reloadIconArray replaces it.
				iconArray.recycle();
			}
		}
	}
	
	public final void reloadIconArray(final Resources resources) {
		// The old array is recycled before a new one is obtained.
		recycleIconArray();
		if (resources != null) {
			iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(this.iconArrayResId));
		}
	}
}
