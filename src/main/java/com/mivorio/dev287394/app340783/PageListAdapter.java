/*
 * Builds rows for the action bar's list navigation from every activity the package declares, in
 * the order PackageManager returns them, and records which row is the running activity. Each row
 * gets its label at once. Its icon is requested as an IconRequest, queued under the loader
 * runnable's lock and handled by the loader's thread, which is replaced when it has ended.
 * Choosing the current row does nothing, and any other row starts that activity by class name.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * The app's pages, as the manifest lists them, for the action bar's list navigation. Choosing a
 * page other than the current one starts it.
 */
final class PageListAdapter extends BaseAdapter implements ActionBar.OnNavigationListener {

	private final Activity activity;
	private final ActivityIconLoader iconLoader;
	private final ActivityInfo[] pages;
	final int currentIndex;

	PageListAdapter(final Activity activity, final ActivityIconLoader iconLoader) {
		this.activity = activity;
		this.iconLoader = iconLoader;
		ActivityInfo[] activities;
		try {
			activities = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		} catch (final PackageManager.NameNotFoundException e) {
			// Without package info the list is empty and currentIndex stays 0.
			activities = new ActivityInfo[0];
		}
		pages = activities;
		int current = 0;
		// The loop never breaks, so a later match would win; with no match, for example when the
		// running class is not a declared activity, row 0 counts as current.
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].name.equals(activity.getClass().getName())) {
				current = i;
			}
		}
		currentIndex = current;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public Object getItem(final int position) {
		return pages[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Rows are inflated in the action bar's theme, so titles stay readable.
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View row = convertView != null ? convertView
				: LayoutInflater.from(((SherlockActivity) activity).getSupportActionBar().getThemedContext())
						.inflate(R.layout.page_list_row, parent, false);
		((TextView) row.findViewById(R.id.pageTitle)).setText(pages[position].loadLabel(activity.getPackageManager()));
		final ImageView icon = (ImageView) row.findViewById(R.id.pageIcon);
		// The tag tells a reused row's view to ignore an icon that arrives for its old position.
		icon.setTag(Integer.valueOf(position));
		// Clearing first keeps a reused row from showing its old icon until the new one arrives.
		icon.setImageDrawable(null);
		loadIcon(icon, position);
		return row;
	}

	private void loadIcon(final ImageView icon, final int position) {
		final IconRequest request = new IconRequest(iconLoader);
		request.iconIndex = position;
		request.callback = new ImageViewDrawableTarget(icon, position);
		synchronized (iconLoader.loaderRunnable) {
			iconLoader.queue.add(request);
		}
		// A finished Thread cannot be started again, so a new one is made on the same runnable.
		if (!iconLoader.loaderThread.isAlive()) {
			iconLoader.loaderThread = new Thread(iconLoader.loaderRunnable);
			iconLoader.loaderThread.start();
		}
	}

	@Override
	public boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
		// Choosing the page already shown, where itemPosition equals currentIndex, starts nothing
		// and returns false.
		if (itemPosition == currentIndex) {
			return false;
		}
		activity.startActivity(new Intent().setClassName(activity, pages[itemPosition].name));
		return true;
	}
}
