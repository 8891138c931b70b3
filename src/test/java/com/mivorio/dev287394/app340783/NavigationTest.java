/*
 * Checks the action bar's page list on real pages. It covers the list's twelve rows and titles,
 * the row selected at start, and the page a selection opens. It also checks that each page in
 * PageTest.PAGES opens with its own title and asset. Row icons come from ActivityIconLoader: the
 * tests let its thread work and the main looper deliver, then check stale-row rejection in
 * ImageViewDrawableTarget and the loader's handling of out-of-range indexes and cached icons. The
 * About item is checked on one page of each kind.
 */
package com.mivorio.dev287394.app340783;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The action bar's page list, its icons, and the About dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Searches the view tree depth first and returns the first Spinner found, which the tests take
	 * as the page list; returns null when the tree holds none.
	 */
	private static Spinner pageList(final View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final Spinner found = pageList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Spinner pageList(final SherlockActivity page) {
		// Searches from the decor view, so the whole window, action bar included, is covered.
		return pageList(page.getWindow().getDecorView());
	}

	/** Lets the loader's thread work and the main looper deliver, until the views have icons. */
	private static void awaitIcons(final List<ImageView> icons) throws InterruptedException {
		// Tries up to 500 rounds with a 10 ms sleep between them, about 5 s in all. It returns
		// even if some icons are still missing, and the caller's assertions then fail.
		for (int wait = 0; wait < 500; wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (icons.stream().allMatch(icon -> icon.getDrawable() != null)) {
				return;
			}
			Thread.sleep(10);
		}
	}

	@Test
	public void pageListHoldsTheManifestPagesWithCurrentSelectedAndOpensAnotherPage() {
		final SherlockActivity page = Robolectric.buildActivity(Custompage161190.class).setup().get();
		final Spinner list = pageList(page);
		// The list holds the twelve pages as rows titled "Page 1" to "Page 12", in order.
		assertEquals(12, list.getCount());
		for (int i = 0; i < 12; i++) {
			final View row = list.getAdapter().getView(i, null, list);
			assertEquals("Page " + (i + 1), ((TextView) row.findViewById(R.id.pageTitle)).getText().toString());
		}
		// Custompage161190 is the fifth entry of PageTest.PAGES, so row 4 must start selected.
		assertEquals(4, list.getSelectedItemPosition());
		// Setting the list up reported the current page: nothing was started.
		assertNull(shadowOf(page).getNextStartedActivity());
		// Selecting the row that is already current returns false and starts no activity.
		assertFalse(((PageListAdapter) list.getAdapter()).onNavigationItemSelected(4, 4));
		assertNull(shadowOf(page).getNextStartedActivity());

		// The selection goes through the action bar's navigation listener. Idling lets it run, and
		// the first page's activity is then expected as the next started activity.
		page.getSupportActionBar().setSelectedNavigationItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Custompage161186.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachPageOpensFromThePageListWithItsOwnContent() throws Exception {
		final SherlockActivity launcher = Robolectric.buildActivity(Custompage161186.class).setup().get();
		for (int i = 0; i < 12; i++) {
			final Class<? extends SherlockActivity> kind = PageTest.PAGES.get(i);
			final SherlockActivity page;
			// Index 0 is the launcher itself; every other page is reached by selecting its row in
			// the launcher's list.
			if (i == 0) {
				page = launcher;
			} else {
				launcher.getSupportActionBar().setSelectedNavigationItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				final Intent intent = shadowOf(launcher).getNextStartedActivity();
				assertEquals(kind.getName(), intent.getComponent().getClassName());
				// The page is built from the intent that the list started, so any extras it
				// carries reach the new activity.
				page = Robolectric.buildActivity(kind, intent).setup().get();
			}
			assertEquals("Page " + (i + 1), page.getTitle().toString());
			assertEquals("file:///android_asset/" + kind.getSimpleName() + "/index.html",
					shadowOf(PageTest.webView(page)).getLastLoadedUrl());
			// Opening the asset proves that the loaded index.html exists: AssetManager.open throws
			// IOException when it is missing.
			page.getAssets().open(kind.getSimpleName() + "/index.html").close();
		}
	}

	@Test
	public void iconsArriveInThePageListRows() throws Exception {
		final SherlockActivity page = Robolectric.buildActivity(Custompage161186.class).setup().get();
		final Spinner list = pageList(page);
		final List<ImageView> icons = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			// A null convertView makes a new row for each index, each of which should get its icon
			// from the loader.
			icons.add((ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.pageIcon));
		}
		awaitIcons(icons);
		for (final ImageView icon : icons) {
			assertNotNull(icon.getDrawable());
			// Delivered: the tag is cleared, so a later delivery for the row is ignored.
			assertNull(icon.getTag());
		}
	}

	@Test
	public void reusedRowIgnoresAStaleIcon() {
		// Tag 1 on the view with a target for index 0 mimics a row reused for another page. The
		// stale delivery must leave the drawable and the tag unchanged, while a target for index 1
		// sets the drawable.
		final ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
		final ImageViewDrawableTarget stale = new ImageViewDrawableTarget(icon, 0);
		icon.setTag(Integer.valueOf(1));
		stale.onDrawableLoaded(new ColorDrawable(0xFF00FF00));
		assertNull(icon.getDrawable());
		assertEquals(Integer.valueOf(1), icon.getTag());

		final Drawable current = new ColorDrawable(0xFF0000FF);
		new ImageViewDrawableTarget(icon, 1).onDrawableLoaded(current);
		assertSame(current, icon.getDrawable());
	}

	@Test
	public void loaderDropsIndexPastTheArrayAndDeliversCachedIconWithoutReloading() {
		final LruDrawableCache cache = new LruDrawableCache(RuntimeEnvironment.getApplication());
		final ActivityIconLoader loader = new ActivityIconLoader(cache, RuntimeEnvironment.getApplication());
		final List<Drawable> delivered = new ArrayList<>();
		// Indexes 12 and -1 lie outside the twelve page icons; the loader must drop both requests
		// and deliver nothing.
		for (final int index : new int[] {12, -1}) {
			final IconRequest request = new IconRequest(loader);
			request.iconIndex = index;
			request.callback = delivered::add;
			loader.queue.add(request);
		}
		// Running loaderRunnable on the test thread works off the queue synchronously. idle() then
		// delivers any results posted to the main looper.
		loader.loaderRunnable.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(delivered.isEmpty());

		// A 1x1 icon in the cache for index 3: the resource icon would be 48 pixels wide.
		cache.putDrawable(3, new ColorDrawable(0xFF00FF00));
		final IconRequest request = new IconRequest(loader);
		request.iconIndex = 3;
		request.callback = delivered::add;
		loader.queue.add(request);
		loader.loaderRunnable.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, delivered.size());
		// The delivery is a BitmapDrawable one pixel wide, so it came from the cached entry and
		// the icon was not loaded again.
		assertEquals(1, ((BitmapDrawable) delivered.get(0)).getBitmap().getWidth());
	}

	@Test
	public void aboutItemShowsTheAppNameAndVersion() {
		for (final Class<? extends SherlockActivity> kind : PageTest.PAGE_KINDS) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			// A MenuBuilder filled by onCreateOptionsMenu gives a menu in which the About item can
			// be found and selected directly.
			final Menu menu = new MenuBuilder(page);
			page.onCreateOptionsMenu(menu);
			assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.about)));
			// getLatestAlertDialog returns the most recent dialog. Each dialog is dismissed, so
			// the next page kind's dialog is checked fresh.
			final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Web Pages", shadowOf(dialog).getTitle().toString());
			assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
			dialog.dismiss();
		}
	}
}
