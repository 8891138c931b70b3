/*
 * Holds thirteen static fallback network slots, all starting null, and forwards activity create,
 * resume and pause events to each non-null slot in slot order. As the fallback interface it keeps
 * a static currentFallbackIndex: loadNextFallback advances it and searches from there up to
 * maxNetworkIndex, and resetFallbackIndex puts it back to zero. A chosen network is marked active,
 * given this manager as parent, and has its layout swapped in where the passed view was. Because
 * all of this state is static, every instance shares the same slots and the same index.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements AdFallbackInterface
{
	/**
	 * True when running in a test app.
	 */
	private static final boolean testMode = false;
	
	/**
	 * True to print detailed log output.
	 */
	private static final boolean verboseLogging = false;
	
	/**
	 * Slots are shared across instances. The dispatch methods skip null slots, so a network takes
	 * part in lifecycle events only once it has been assigned, as loadNextFallback does lazily for
	 * fallbackNetwork6.
	 */
	private static FirstFallbackNetwork fallbackNetwork1 = null;
	private static SecondFallbackNetwork fallbackNetwork2 = null;
	private static ThirdFallbackNetwork fallbackNetwork3 = null;
	private static EmptyBannerNetwork fallbackNetwork4 = null;
	private static FifthFallbackNetwork fallbackNetwork5 = null;
	private static LeadBoltNetwork fallbackNetwork6 = null;
	private static SeventhFallbackNetwork fallbackNetwork7 = null;
	private static EmptyVideoNetwork fallbackNetwork8 = null;
	private static NinthFallbackNetwork fallbackNetwork9 = null;
	private static EmptyNativeNetwork fallbackNetwork10 = null;
	private static EleventhFallbackNetwork fallbackNetwork11 = null;
	private static EmptyInterstitialNetwork fallbackNetwork12 = null;
	private static ThirteenthFallbackNetwork fallbackNetwork13 = null;
	
	/**
	 * Forwards activity creation to every instantiated fallback network.
	 * @param activity The activity being created.
	 */
	static void dispatchActivityCreate(final Activity activity) {
		// Slots are visited in the fixed order 1 to 13, and each null slot is skipped. With no
		// slot assigned, the whole call does nothing.
		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityCreated(activity);
		}
		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityCreated(activity);
		}
		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityCreated(activity);
		}
		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityCreated(activity);
		}
		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityCreated(activity);
		}
		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityCreated(activity);
		}
		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityCreated(activity);
		}
		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityCreated(activity);
		}
		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityCreated(activity);
		}
		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityCreated(activity);
		}
		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityCreated(activity);
		}
		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityCreated(activity);
		}
		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityCreated(activity);
		}
	}

	static void checkNetworkRefs() {

				if (fallbackNetwork1 != null) {
			final FirstFallbackNetwork network = fallbackNetwork1;
		}
		if (fallbackNetwork2 != null) {
			final SecondFallbackNetwork network = fallbackNetwork2;
		}
		if (fallbackNetwork3 != null) {
			final ThirdFallbackNetwork network = fallbackNetwork3;
		}
		if (fallbackNetwork4 != null) {
			final EmptyBannerNetwork network = fallbackNetwork4;
		}
		if (fallbackNetwork5 != null) {
			final FifthFallbackNetwork network = fallbackNetwork5;
		}
		if (fallbackNetwork6 != null) {
			final LeadBoltNetwork network = fallbackNetwork6;
		}
		if (fallbackNetwork7 != null) {
			final SeventhFallbackNetwork network = fallbackNetwork7;
		}
		if (fallbackNetwork8 != null) {
			final EmptyVideoNetwork network = fallbackNetwork8;
		}
		if (fallbackNetwork9 != null) {
			final NinthFallbackNetwork network = fallbackNetwork9;
		}
		if (fallbackNetwork10 != null) {
			final EmptyNativeNetwork network = fallbackNetwork10;
		}
		if (fallbackNetwork11 != null) {
			final EleventhFallbackNetwork network = fallbackNetwork11;
		}
		if (fallbackNetwork12 != null) {
			final EmptyInterstitialNetwork network = fallbackNetwork12;
		}
		if (fallbackNetwork13 != null) {
			final ThirteenthFallbackNetwork network = fallbackNetwork13;
		}
	}
	
	/**
	 * Same null-skipping pass as dispatchActivityCreate, forwarding onActivityResumed.
	 * BaseAdNetwork's default does nothing, so only networks that override it react.
	 */
	static void dispatchActivityResume(final Activity activity) {
		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityResumed(activity);
		}
		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityResumed(activity);
		}
		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityResumed(activity);
		}
		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityResumed(activity);
		}
		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityResumed(activity);
		}
		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityResumed(activity);
		}
		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityResumed(activity);
		}
		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityResumed(activity);
		}
		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityResumed(activity);
		}
		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityResumed(activity);
		}
		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityResumed(activity);
		}
		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityResumed(activity);
		}
		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityResumed(activity);
		}	
	}
	
	static void releaseNetworks() {
		
	}
	
    /**
     * Pause counterpart of dispatchActivityResume, with the same slot order and the same skipping
     * of null slots.
     */
    static void dispatchActivityPause(final Activity activity) {
		if (fallbackNetwork1 != null) {
			fallbackNetwork1.onActivityPaused(activity);
		}
		if (fallbackNetwork2 != null) {
			fallbackNetwork2.onActivityPaused(activity);
		}
		if (fallbackNetwork3 != null) {
			fallbackNetwork3.onActivityPaused(activity);
		}
		if (fallbackNetwork4 != null) {
			fallbackNetwork4.onActivityPaused(activity);
		}
		if (fallbackNetwork5 != null) {
			fallbackNetwork5.onActivityPaused(activity);
		}
		if (fallbackNetwork6 != null) {
			fallbackNetwork6.onActivityPaused(activity);
		}
		if (fallbackNetwork7 != null) {
			fallbackNetwork7.onActivityPaused(activity);
		}
		if (fallbackNetwork8 != null) {
			fallbackNetwork8.onActivityPaused(activity);
		}
		if (fallbackNetwork9 != null) {
			fallbackNetwork9.onActivityPaused(activity);
		}
		if (fallbackNetwork10 != null) {
			fallbackNetwork10.onActivityPaused(activity);
		}
		if (fallbackNetwork11 != null) {
			fallbackNetwork11.onActivityPaused(activity);
		}
		if (fallbackNetwork12 != null) {
			fallbackNetwork12.onActivityPaused(activity);
		}
		if (fallbackNetwork13 != null) {
			fallbackNetwork13.onActivityPaused(activity);
		}	
	}

	/**
	 * Evaluates to 7 either way: max(1, 7) when testMode is true, max(0, 7) when it is false. It
	 * is the inclusive upper bound of the search in loadNextFallback.
	 */
	private static final int maxNetworkIndex =
			Math.max((testMode ? 1 : 0),
					7);
											
	private static int networkIndexC = -1;
	private static int networkIndexD = -1;
	private static int networkIndexE = -1;
	private static int networkIndexF = -1;
	private static int networkIndexG = -1;
	private static int networkIndexH = 0;
	private static int networkIndexI = -1;
	private static int networkIndexJ = -1;
	private static int networkIndexK = -1;
	private static int networkIndexL = -1;
	private static int networkIndexM = -1;
	private static int networkIndexN = -1;
	private static int networkIndexO = -1;
	private static int networkIndexP = -1;
	private static int networkIndexQ = -1;
	private static int networkIndexR = -1;
	private static int networkIndexS = -1;
	private static int networkIndexT = -1;
	private static int networkIndexU = -1;
	private static int networkIndexV = -1;
	private static int networkIndexW = -1;
	private static int networkIndexX = -1;
	private static int networkIndexY = -1;
	private static int networkIndexZ = -1;
	
	private static int networkIndexA = -1;
	private static int networkIndexB = -1;
	private static boolean fallbackLocked = false;
		
	/**
	 * Zero-based index number of the currently active fallback ad network.
	 */
	private static int currentFallbackIndex = 0;
	
	@Override
	public final void resetFallbackIndex() {
		if (verboseLogging) {
			final String message = "resetting currentFallbackIndex from " + currentFallbackIndex + " to 0";
		}
		// Only the index is reset. Assigned slots, and their active flags and parent links, stay
		// as they are.
		currentFallbackIndex = 0;
	}
	
	@Override
	public final void loadNextFallback(final View nativeView) {
		// A null view makes the whole call a no-op; the index is not advanced either.
		if (nativeView != null) {

			if (verboseLogging) {
				// loadNextFallback increments currentFallbackIndex at this point.
				final String message = "loadNextFallback starting from: " + (currentFallbackIndex + 1);
			}
			// Stays null unless the loop assigns a network, and every step after the loop depends
			// on it.
			BaseAdNetwork nextFallback = null;
			// Pre-increment means a fresh index of 0 searches from 1. For example, after three
			// calls the index is 3 and the next call searches 4 to 7. Once the index passes 7, the
			// loop body never runs.
			currentFallbackIndex++;
			// only the stored index advances once; the search itself runs on a local copy
			for (int index = currentFallbackIndex; index <= maxNetworkIndex; index++) {
				// A network is picked only when testMode is set and the index equals -1. The
				// LeadBolt slot is created on its first pick and reused after that, and break
				// stops the search at the first match.
				if (testMode && index == -1) {
					if (fallbackNetwork6 == null) {
						fallbackNetwork6 = new LeadBoltNetwork();
					}
					nextFallback = fallbackNetwork6;
					if (verboseLogging) {
						final String message = "chose LeadBolt, index: " + index;
					}
					break;
				}
			}
			if (nextFallback != null) {
				// Setting parent lets the chosen network call back into this manager; active marks
				// it as in use.
				nextFallback.parent = this;
				nextFallback.active = true;
			}

			if (nextFallback != null) {
				// The network's layout resource and the old view are handed to
				// AdViewUtils.replaceView. onViewInflated runs only when a view comes back,
				// matching the null check in BaseAdNetwork.inflateView.
				final View nextView = AdViewUtils.replaceView(nativeView, nextFallback.getLayoutResId());
		        if (nextView != null) {
		        	nextFallback.onViewInflated(nextView);
		        }
			}
		}
	}
}
