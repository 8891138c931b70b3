/*
 * Implements DrawableCache on a Picasso LruCache that stores bitmaps, keyed by the index's decimal
 * string, so index 5 is stored under "5". putDrawable flattens a non-bitmap drawable by drawing it
 * onto a new ARGB_8888 bitmap. getDrawable wraps the stored bitmap in a new BitmapDrawable on
 * every call, so callers never share a drawable instance. The context is held weakly and used only
 * for its resources when wrapping.
 */
package com.mivorio.dev287394.app340783;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * A DrawableCache that internally stores Bitmaps in a LruCache
 */
public final class LruDrawableCache
implements DrawableCache
{
	/**
	 * The LruCache instance supporting this image cache.
	 */
	private final LruCache lruCache;

	/**
	 * Context parameter for getResources when providing drawables.
	 */
	private WeakReference<Context> contextRef = null;

	/**
	 * 
	 * @param context Must not be null. Context to use for getResources when returning BitmapDrawables.
	 */
	public LruDrawableCache(final Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}
	
	@Override
	public final Drawable getDrawable(final int index) {
		final Bitmap bitmap = lruCache.get(Integer.toString(index));
		final Resources resources;
		if (contextRef != null) {
			final Context context = contextRef.get();
			if (context != null) {
				resources = context.getResources();
			} else {
				resources = null;
			}
		} else {
			resources = null;
		}
		// A missing bitmap and a collected context both yield null, which IconDeliveryRunnable
		// treats as nothing to deliver.
		return bitmap != null && resources != null ? new BitmapDrawable(resources, bitmap) : null;
	}

	@Override
	public final void putDrawable(final int index, final Drawable drawable) {
		final Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		} else {
			// A drawable without an intrinsic size, which reports -1, gets a 1x1 bitmap, because
			// createBitmap rejects zero or negative dimensions.
			final int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
			final int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			// Bounds must match the canvas; otherwise draw would render at whatever bounds the
			// drawable already had.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		if (bitmap != null) {
			lruCache.set(Integer.toString(index), bitmap);
		}
	}
	
	@Override
	public final boolean containsDrawable(final int index) {
		// The context is not consulted here. With a collected context this returns true while
		// getDrawable returns null.
		return lruCache.get(Integer.toString(index)) != null;
	}
}
