package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' action bar: its colour, its page list and the items of the default options menu.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * @return the action bar colour, as an ARGB value.
	 */
	static int loadTheme(final Activity activity) {
		return activity.getResources().getColor(R.color.action_bar_background);
	}

	static void applyTheme(final ActionBar actionBar, final int theme) {
		actionBar.setBackgroundDrawable(new ColorDrawable(theme));
	}

	/**
	 * As applyTheme, for onStart; a null bar is passed over.
	 */
	static void updateTheme(final ActionBar actionBar, final int theme) {
		if (actionBar != null) {
			applyTheme(actionBar, theme);
		}
	}

	/**
	 * @param pageList with a list, the bar shows it in list navigation with the current page selected.
	 */
	static void configure(final ActionBar actionBar, final boolean showTitle, final PageListAdapter pageList) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		if (pageList != null) {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(pageList, pageList);
			actionBar.setSelectedNavigationItem(pageList.currentIndex);
		}
	}

	/**
	 * @return true for the items of R.menu.default_options_menu, false for any other item.
	 */
	static boolean handleOptionsItem(final Activity activity, final MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
