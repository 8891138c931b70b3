package com.mivorio.dev287394.app340783;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * SoftReference wrapper for an ImageView, callback from async operations to load a specified icon index.
 * To be called back on the UI thread, from {@link ActivityIconLoader#handler}
 */
public final class ImageViewDrawableTarget implements DrawableCallback {

	/**
	 * Soft, so a pending load does not pin the view; a cleared reference drops the result.
	 */
	private final SoftReference<ImageView> viewRef;
	private final int tag;

	public ImageViewDrawableTarget(final ImageView view, final int tag) {
		this.viewRef = new SoftReference<ImageView>(view);
		this.tag = tag;
	}

	@Override
	public final void onDrawableLoaded(final Drawable drawable) {

		final ImageView view = viewRef.get();
		if (view != null) {
			// verify that this view hasn't been reused for another icon.
			final Object tagObj = view.getTag();
			// The tag must still be this Integer; a reused view carrying another tag ignores the
			// drawable.
			if (tagObj != null && tagObj instanceof Integer) {
				if (((Integer)tagObj).intValue() == this.tag) {
					// Clearing the tag turns any later delivery for the same tag into a no-op.
					view.setTag(null);
					view.setImageDrawable(drawable);
				}
			}
		}
	}
}
