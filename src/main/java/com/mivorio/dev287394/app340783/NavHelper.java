package com.mivorio.dev287394.app340783;

import android.app.Activity;

/**
 * Settings of the pages' navigation. One instance is shared by every page, so what it keeps
 * outlives one activity.
 */
final class NavHelper {

	/**
	 * The page list's icon cache, made on the application context when first needed.
	 */
	private DrawableCache iconCache;

	/**
	 * @return for "list", the page list for the action bar's list navigation; null for any other name.
	 */
	PageListAdapter getSetting(final Activity activity, final String name) {
		if (!"list".equals(name)) {
			return null;
		}
		if (iconCache == null) {
			iconCache = new LruDrawableCache(activity.getApplicationContext());
		}
		return new PageListAdapter(activity, new ActivityIconLoader(iconCache, activity.getApplicationContext()));
	}
}
