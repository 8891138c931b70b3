/*
 * Icon cache contract keyed by integer icon index, as LruDrawableCache implements it.
 */
package com.mivorio.dev287394.app340783;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	Drawable getDrawable(int index);
	void putDrawable(int index, Drawable drawable);
	boolean containsDrawable(int index);
}
