/*
 * Receives one loaded icon drawable, called from the icon loader's runnables.
 */
package com.mivorio.dev287394.app340783;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableLoaded(final Drawable drawable);
}
