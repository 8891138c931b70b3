/*
 * Builds the about dialog that the about menu item opens through showDialog(0), with the app name
 * as title and the versionName inside the about_version message.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds dialog 0 of the pages: the app's name and version.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	static Dialog create(final Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			// On a failed lookup the dialog still builds, with an empty version in the message.
			version = "";
		}
		// OK has no listener, so it only dismisses.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_version, version))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
