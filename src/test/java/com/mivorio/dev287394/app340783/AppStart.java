/*
 * Starts the app's launcher activity under Robolectric with native graphics and reports what it
 * shows. main runs this class's single test through JUnitCore, prints each failure's trace and
 * exits with 0 or 1, so the class can be launched as a program. launcherClass finds the
 * MAIN/LAUNCHER activity through the package manager. start builds that activity, builds its menu
 * and idles the looper. It then prints the title, the action bar's navigation state, the web
 * view's last URL and each content child's size, and finally draws the decor view into a PNG.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;


import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the manifest's launcher activity, created and resumed under
 * Robolectric with its options menu. Prints what the screen holds and writes target/screen.png.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	public static void main(final String[] args) {
		// JUnitCore honours the @RunWith runner, so the Robolectric environment and the graphics
		// mode are set up here just as they are for the tests.
		final Result result = JUnitCore.runClasses(AppStart.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * @return the activity of the manifest's MAIN/LAUNCHER intent.
	 */
	static Class<? extends Activity> launcherClass() throws ClassNotFoundException {
		// setPackage limits the query to this app. get(0) takes the first match and throws
		// IndexOutOfBoundsException if the manifest declares no launcher activity. asSubclass
		// throws ClassCastException if the named class is not an Activity.
		final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
	}

	@Test
	public void start() throws Exception {
		final Class<? extends Activity> launcherClass = launcherClass();
		// The launcher must be a SherlockActivity, or the cast throws ClassCastException.
		final SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(launcherClass).setup().get();
		// Invalidating the menu and then idling the looper lets the options menu be built before
		// the screen is inspected and drawn.
		activity.invalidateOptionsMenu();
		shadowOf(activity.getMainLooper()).idle();

		final WebView webView = (WebView) activity.findViewById(R.id.webView1);
		final LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
		System.out.println("activity: " + launcherClass.getName() + " \"" + activity.getTitle() + "\"");
		System.out.println("action bar navigation mode: " + activity.getSupportActionBar().getNavigationMode()
				+ ", selected item: " + activity.getSupportActionBar().getSelectedNavigationIndex());
		System.out.println("web view url: " + shadowOf(webView).getLastLoadedUrl());
		// Sizes come from the layout pass that setup() triggered; a child that was never laid out
		// prints 0x0.
		for (int i = 0; i < content.getChildCount(); i++) {
			final View child = content.getChildAt(i);
			System.out.println("content child " + i + ": " + child.getClass().getSimpleName()
					+ " " + child.getWidth() + "x" + child.getHeight());
		}
		final View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws
		// IllegalArgumentException if the width or the height is zero.
		final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if the target
		// directory does not exist. The stream is closed by try-with-resources. PNG is lossless,
		// so the quality value of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}
}
