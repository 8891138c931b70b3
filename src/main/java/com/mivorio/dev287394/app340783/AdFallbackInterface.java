package com.mivorio.dev287394.app340783;

import android.view.View;

/**
 * Chooses the next ad network when one has no ad to show.
 */
public interface AdFallbackInterface {
	void resetFallbackIndex();
	void loadNextFallback(View nativeView);
}
