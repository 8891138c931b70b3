package com.mivorio.dev287394.app340783;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

final class AdViewUtils {

	private AdViewUtils() {
	}

	/**
	 * Puts the inflated layout in the view's place, with the view's layout params.
	 * @return the new view, or null when the view has no parent.
	 */
	static View replaceView(final View view, final int layoutResId) {
		final ViewParent viewParent = view.getParent();
		if (!(viewParent instanceof ViewGroup)) {
			return null;
		}
		final ViewGroup parent = (ViewGroup) viewParent;
		final int index = parent.indexOfChild(view);
		final View replacement = LayoutInflater.from(view.getContext()).inflate(layoutResId, parent, false);
		parent.removeViewAt(index);
		parent.addView(replacement, index, view.getLayoutParams());
		return replacement;
	}
}
