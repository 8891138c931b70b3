/*
 * Exercises the ad code under Robolectric: banners that LeadBoltNetwork shows into a LinearLayout
 * installed as a plain activity's content, the session interstitial that SessionHelper creates
 * when the first page starts, InterstitialAdNetwork's load guard, AdViewUtils.replaceView, and the
 * banner network's active flag in AdLifecycle across a page's lifecycle. Timed behaviour is driven
 * by advancing the main looper's clock with idleFor, not by real waiting. Banner timers and posted
 * load callbacks therefore run on the test thread at a chosen moment.
 * SessionHelper.interstitialNetwork is static, so the test that needs a fresh session sets it to
 * null before it starts a page.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner, the session's interstitial and the ads' lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * The plain Activity that hosts the banners; setUp builds a new one before each test.
	 */
	private Activity activity;
	/**
	 * Banners are added to this container, and it is the activity's content view, so every banner
	 * sits in the activity's window.
	 */
	private LinearLayout container;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so each test shows ads in a
		// resumed activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new LinearLayout(activity);
		activity.setContentView(container);
	}

	/**
	 * Moves the main looper's clock forward by millis and runs every task that falls due in that
	 * span. Delayed hide animations and posted ad callbacks fire this way without the test
	 * sleeping.
	 */
	private static void idleFor(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void bannerAtTopOrBottomSlidesAwayAfterTwentySecondsAndStaysWithNone() {
		for (final AdPosition position : AdPosition.values()) {
			// The container is cleared for each position, so getChildAt(0) is always the banner
			// shown in this round.
			container.removeAllViews();
			assertTrue(new LeadBoltNetwork().showAd(activity, container, position));
			final View banner = container.getChildAt(0);
			// The two waits bracket the 20-second mark. At 19000 ms every banner must still be
			// VISIBLE. At 21000 ms it must be GONE, except for NONE, which stays VISIBLE. The
			// position's name is the assertion message, so a failure names the position.
			idleFor(19000);
			assertEquals(position.name(), View.VISIBLE, banner.getVisibility());
			idleFor(2000);
			assertEquals(position.name(), position == AdPosition.NONE ? View.VISIBLE : View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void goneBannerIsNotAnimatedAndMissingActivityOrContainerShowsNothing() {
		assertTrue(new LeadBoltNetwork().showAd(activity, container, AdPosition.DOWN));
		final View banner = container.getChildAt(0);
		// The banner is hidden before its timer runs, and after 21 s no animation may be attached:
		// the timed slide has to pass over a banner that is already GONE.
		banner.setVisibility(View.GONE);
		idleFor(21000);
		assertNull(banner.getAnimation());

		// A null activity or a null container makes showAd return false. The child count of 1
		// shows that neither call added a view; the one child is the banner from the first step.
		assertFalse(new LeadBoltNetwork().showAd(null, container, AdPosition.NONE));
		assertFalse(new LeadBoltNetwork().showAd(activity, null, AdPosition.NONE));
		assertEquals(1, container.getChildCount());
	}

	@Test
	public void firstPageLoadsAndShowsTheSessionInterstitialOnce() {
		// With the field null, starting the first page has to create and load a new
		// InterstitialAdNetwork through SessionHelper.start.
		SessionHelper.interstitialNetwork = null;
		Robolectric.buildActivity(Custompage161186.class).setup();
		// The network and its ad are captured before idling, so the second page can be checked for
		// reusing the same objects.
		final InterstitialAdNetwork network = SessionHelper.interstitialNetwork;
		final InterstitialAd interstitial = network.interstitialAd;
		// idle() runs the posted load completion. The ad must then be shown and loading cleared,
		// so the show follows the loaded callback.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.isShown());
		assertFalse(network.loading);

		// A second page in the same process must leave both the network and its ad untouched,
		// because start acts only while the field is null.
		Robolectric.buildActivity(Custompage161199.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(network, SessionHelper.interstitialNetwork);
		assertSame(interstitial, network.interstitialAd);
	}

	@Test
	public void interstitialFailureFinishesTheLoadWithoutShowingAndNoLoadStartsWhileOneRuns() {
		final InterstitialAdNetwork network = new InterstitialAdNetwork();
		network.load(activity);
		final InterstitialAd interstitial = network.interstitialAd;
		// The first load's completion is posted but not yet run, so this second load is still in
		// flight. It must keep the same InterstitialAd: load does nothing while one is running.
		network.load(activity);
		assertSame(interstitial, network.interstitialAd);

		// A failure reported through InterstitialListener clears loading without showing the ad.
		// The next load then creates a new InterstitialAd, distinct from the failed one.
		new InterstitialListener(network).onAdFailedToLoad(3);
		assertFalse(network.loading);
		assertFalse(interstitial.isShown());
		network.load(activity);
		assertNotNull(network.interstitialAd);
		assertFalse(interstitial == network.interstitialAd);
	}

	@Test
	public void replaceViewPutsLayoutInTheViewsPlaceAndNeedsAParent() {
		final View lone = new View(activity);
		// A view with no parent yields null, because there is no group to put the replacement in.
		assertNull(AdViewUtils.replaceView(lone, R.layout.leadbolt_banner));

		final View first = new View(activity);
		final View second = new View(activity);
		// The distinct sizes, 10 by 20, identify the params object. The replacement must take over
		// the very LayoutParams of the view it replaces, at the same index 1, and the old view
		// must be detached.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 20);
		container.addView(first);
		container.addView(second, params);
		final View replacement = AdViewUtils.replaceView(second, R.layout.leadbolt_banner);
		assertEquals(2, container.getChildCount());
		assertSame(replacement, container.getChildAt(1));
		assertSame(params, replacement.getLayoutParams());
		assertNull(second.getParent());
	}

	@Test
	public void pageLifecycleMarksTheBannerNetworkAndPlaceholdersNeverShow() {
		final ActivityController<Custompage161190> controller = Robolectric.buildActivity(Custompage161190.class).setup();
		// The flag follows the page: true after resume, false after pause, still false after stop,
		// and true again only after restart and resume.
		assertTrue(AdLifecycle.bannerNetwork.active);
		controller.pause();
		assertFalse(AdLifecycle.bannerNetwork.active);
		controller.resume();
		controller.pause().stop();
		assertFalse(AdLifecycle.bannerNetwork.active);
		controller.restart().resume();
		assertTrue(AdLifecycle.bannerNetwork.active);
		controller.pause().stop().destroy();

		final FrameLayout frame = new FrameLayout(activity);
		// Each placeholder network must refuse to show and inflate nothing, which leaves the frame
		// empty. The dialog network is neither ready nor able to show.
		for (final BaseAdNetwork empty : new BaseAdNetwork[] {new EmptyBannerNetwork(), new EmptyInterstitialNetwork(),
				new EmptyNativeNetwork(), new EmptyVideoNetwork()}) {
			assertFalse(empty.showAd(activity, frame, AdPosition.DOWN));
			assertNull(empty.inflateView(activity.getLayoutInflater()));
		}
		assertEquals(0, frame.getChildCount());
		assertFalse(AdLifecycle.dialogNetwork.isReady());
		assertFalse(AdLifecycle.dialogNetwork.canShow(activity));
	}
}
