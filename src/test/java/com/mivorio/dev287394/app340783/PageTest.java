/*
 * Tests the web page activities on pages built under Robolectric. It covers the launcher's bar
 * colour, list navigation, web view and banner, and the asset URL a page loads from its extra. It
 * also covers state restore on recreation, the refresh item and its progress view, back handling,
 * downloads and geolocation prompts. The last test reapplies the bar colour and passes over a
 * theme without a bar. Loops run over PAGES, all twelve pages, or over PAGE_KINDS. Assertions pass
 * the class's simple name as the message where a failure has to name the page. webView, PAGES and
 * PAGE_KINDS are also used by NavigationTest.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages' own jobs, on pages created under Robolectric as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * Intent extra whose value is a path appended to the page's asset folder. An empty value loads
	 * index.html, as if no extra were given.
	 */
	static final String EXTRA = "com.mivorio.dev287394.app340783.NAVIGATION_PAGE";

	/**
	 * Kept in the page list's order, so index i is the row titled "Page i+1" and the activity that
	 * selecting row i starts.
	 */
	static final List<Class<? extends SherlockActivity>> PAGES = Arrays.asList(
			Custompage161186.class, Custompage161187.class, Custompage161188.class, Custompage161189.class,
			Custompage161190.class, Custompage161192.class, Custompage161193.class, Custompage161194.class,
			Custompage161199.class, Custompage161200.class, Custompage161201.class, Custompage161202.class);

	/** One page of each of the three ways the pages are written. */
	static final List<Class<? extends SherlockActivity>> PAGE_KINDS =
			Arrays.asList(Custompage161186.class, Custompage161190.class, Custompage161199.class);

	static WebView webView(final Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	/**
	 * Finds the platform's action bar container by its framework id and reads its private
	 * mBackground field by reflection. It fails if the container is missing, and it throws
	 * ClassCastException if the background is not a ColorDrawable.
	 */
	static int barColour(final Activity page) {
		final int id = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
		final ColorDrawable background = ReflectionHelpers.getField(
				page.getWindow().getDecorView().findViewById(id), "mBackground");
		return background.getColor();
	}

	/**
	 * The page fills a fresh MenuBuilder, so items can be looked up by id and selected without a
	 * visible action bar.
	 */
	private static Menu createOptionsMenu(final SherlockActivity page) {
		final Menu menu = new MenuBuilder(page);
		page.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void launcherPageStartsWithBarPageListWebViewAndBanner() throws Exception {
		// Going through AppStart.launcherClass checks that the manifest's launcher is the first
		// page, Custompage161186.
		final SherlockActivity page = (SherlockActivity) Robolectric.buildActivity(AppStart.launcherClass()).setup().get();

		assertSame(Custompage161186.class, page.getClass());
		assertEquals(page.getResources().getColor(R.color.action_bar_background), barColour(page));
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, page.getSupportActionBar().getNavigationMode());
		assertEquals(12, page.getSupportActionBar().getNavigationItemCount());
		assertEquals("file:///android_asset/Custompage161186/index.html", shadowOf(webView(page)).getLastLoadedUrl());
		final LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
		// The content holds exactly two children: the web view, then the banner placeholder, whose
		// text is "Ad".
		assertEquals(2, content.getChildCount());
		assertSame(webView(page), content.getChildAt(0));
		assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
	}

	@Test
	public void pageExtraLoadsFileUnderPageFolderAndEmptyExtraFallsBackToContentString() {
		for (final Class<? extends SherlockActivity> kind : PAGE_KINDS) {
			final String folder = "file:///android_asset/" + kind.getSimpleName();
			// The extra "/about.html" is appended directly to the folder, giving
			// .../Custompage161186/about.html for the first kind. The empty extra gives
			// index.html.
			final Intent withExtra = new Intent(RuntimeEnvironment.getApplication(), kind).putExtra(EXTRA, "/about.html");
			assertEquals(folder + "/about.html",
					shadowOf(webView(Robolectric.buildActivity(kind, withExtra).setup().get())).getLastLoadedUrl());
			final Intent empty = new Intent(RuntimeEnvironment.getApplication(), kind).putExtra(EXTRA, "");
			assertEquals(folder + "/index.html",
					shadowOf(webView(Robolectric.buildActivity(kind, empty).setup().get())).getLastLoadedUrl());
		}
	}

	@Test
	public void recreatedPageRestoresWebViewStateWithoutExtraAndLoadsExtraWithOne() {
		for (final Class<? extends SherlockActivity> kind : PAGES) {
			final ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(kind).setup();
			// Two history entries make b.html current, with a.html behind it. After recreation the
			// restored web view must be at b.html and able to go back.
			shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/a.html");
			shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/b.html");
			// The superclass's state (the view hierarchy) is saved beside the WebView's.
			final Bundle saved = new Bundle();
			// The saved bundle must hold the view hierarchy state as well as the WebView's, which
			// shows the page's save path also calls the superclass.
			controller.saveInstanceState(saved);
			assertNotNull(kind.getSimpleName(), saved.getBundle("android:viewHierarchyState"));
			controller.recreate();
			assertEquals("file:///android_asset/b.html", webView(controller.get()).getUrl());
			assertTrue(webView(controller.get()).canGoBack());

			// With an extra, recreation loads the extra's file again, /c.html under the page's
			// folder, instead of the history pushed afterwards.
			final Intent withExtra = new Intent(RuntimeEnvironment.getApplication(), kind).putExtra(EXTRA, "/c.html");
			final ActivityController<? extends SherlockActivity> extra = Robolectric.buildActivity(kind, withExtra).setup();
			shadowOf(webView(extra.get())).pushEntryToHistory("file:///android_asset/b.html");
			extra.recreate();
			assertEquals("file:///android_asset/" + kind.getSimpleName() + "/c.html",
					shadowOf(webView(extra.get())).getLastLoadedUrl());
		}
	}

	@Test
	public void refreshItemReloadsAndOtherItemsGoToTheHelper() {
		for (final Class<? extends SherlockActivity> kind : PAGE_KINDS) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			final Menu menu = createOptionsMenu(page);
			assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.refresh)));
			// Refresh is handled (true) and reloads the web view exactly once. An unknown item id
			// falls through and returns false.
			assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
			assertFalse(page.onOptionsItemSelected(menu.add(0, 12345, 0, "other")));
		}
	}

	@Test
	public void pageLoadShowsProgressOnRefreshItemUntilItFinishes() {
		for (final Class<? extends SherlockActivity> kind : PAGES) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			final WebView webView = webView(page);
			// Loading begins before the menu exists: the menu shows the progress when it is created.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/x.html", null);
			final Menu menu = createOptionsMenu(page);
			assertTrue(kind.getSimpleName(), menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			// Finishing a load removes the action view, and a new start puts the ProgressBar back,
			// so the item tracks every load, not only the first.
			shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/x.html");
			assertNull(kind.getSimpleName(), menu.findItem(R.id.refresh).getActionView());
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/y.html", null);
			assertTrue(kind.getSimpleName(), menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			// false means the web view loads the URL itself rather than handing it elsewhere.
			assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/y.html"));
		}
	}

	@Test
	public void backStepsBackInHistoryThenClosesThePage() {
		for (final Class<? extends SherlockActivity> kind : PAGE_KINDS) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			// With history, back steps back once and the page stays open. Without history, the
			// second press finishes the page and the goBack count stays at 1.
			shadowOf(webView(page)).setCanGoBack(true);
			pressBack(page);
			assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
			assertFalse(page.isFinishing());
			shadowOf(webView(page)).setCanGoBack(false);
			pressBack(page);
			assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
			assertTrue(page.isFinishing());
		}
	}

	private static void pressBack(final Activity page) {
		// A key down and a key up are both dispatched, as in a real key press, whichever of the
		// two the page acts on.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void downloadIsHandedToTheSystemAsViewIntent() {
		for (final Class<? extends SherlockActivity> kind : PAGES) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			// The arguments are the URL, the user agent, the content disposition, the MIME type
			// and a length of 10. The page must start an ACTION_VIEW intent whose data is that
			// URL.
			shadowOf(webView(page)).getDownloadListener()
					.onDownloadStart("http://127.0.0.1/file.pdf", "agent", "attachment", "application/pdf", 10);
			final Intent intent = shadowOf(page).getNextStartedActivity();
			assertEquals(kind.getSimpleName(), Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse("http://127.0.0.1/file.pdf"), intent.getData());
		}
	}

	@Test
	public void geolocationPromptIsAnsweredWithGeolocationEnabled() throws Exception {
		for (final Class<? extends SherlockActivity> kind : PAGES) {
			final SherlockActivity page = Robolectric.buildActivity(kind).setup().get();
			// answer[0] records that the callback ran, answer[1] whether access was allowed and
			// answer[2] whether the choice is retained.
			final boolean[] answer = new boolean[3];
			final android.webkit.GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
				answer[0] = true;
				answer[1] = allow;
				answer[2] = retain;
			};
			shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
			assertTrue(answer[0]);
			assertFalse(kind.getSimpleName(), answer[1]);
			// With geolocationEnabled false the prompt is denied; set to true, it is allowed, and
			// the choice is never retained. getDeclaredField throws NoSuchFieldException unless
			// each page class declares the field itself.
			kind.getDeclaredField("geolocationEnabled").setBoolean(page, true);
			shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
			assertTrue(kind.getSimpleName(), answer[1]);
			assertFalse(answer[2]);
		}
	}

	@Test
	public void barColourIsAppliedOnCreateAndAgainOnStartAndNoBarIsPassedOver() {
		for (final Class<? extends SherlockActivity> kind : PAGE_KINDS) {
			final ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(kind).setup();
			final int colour = controller.get().getResources().getColor(R.color.action_bar_background);
			controller.pause().stop();
			// The bar is painted another colour while the page is stopped. restart() runs onStart,
			// which must put the resource colour back.
			controller.get().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFFFF0000));
			controller.restart();
			assertEquals(colour, barColour(controller.get()));

			// buildActivity without setup lets the theme be set before onCreate. With a theme that
			// has no action bar, creation must still succeed, and getSupportActionBar returns
			// null, so the bar colour step passes over the missing bar.
			final ActivityController<? extends SherlockActivity> noBar = Robolectric.buildActivity(kind);
			noBar.get().setTheme(android.R.style.Theme_Holo_Light_NoActionBar);
			noBar.setup();
			assertNull(noBar.get().getSupportActionBar());
		}
	}
}
