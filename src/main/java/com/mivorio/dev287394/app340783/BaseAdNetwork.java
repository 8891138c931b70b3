package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BaseAdNetwork {
    
    /**
     * Whether or not this ad network instance is active.
     */
    boolean active = false;

	/**
	 * Set by FallbackAdManager when this network is chosen as a fallback.
	 */
	AdFallbackInterface parent;
    
    /**
     * Must be the layout XML resource to inflate the ad banner.
     * @return ads layout resource XML.
     */
    protected abstract int getLayoutResId();
    
    /**
     * Tells whether it's okay to inflate the view (return true), or whether not (return false.)
     * @return
     */
    protected abstract boolean isReady();

    /**
     * Inflates the banner if ready.
     * @param layoutInflater Inflater; nothing is inflated when it is null.
     * @return the inflated view, or null if not ready.
     */
    public View inflateView(final LayoutInflater layoutInflater) {
    	
    	// ready?  okay, show it please.
    	View view = null;

        final int layoutResId = getLayoutResId();
    	if (this.isReady()) {
    		if (layoutInflater != null) {
	
                // With a null root, the layout's own root layout attributes are not applied.
                view = layoutInflater.inflate(layoutResId, null);
                if (view != null) {
                	// The result of onViewInflated is ignored; the view is returned either way.
                	this.onViewInflated(view);
                }
    		}
    	}
    	return view;
    }
    
    /**
     * Inflates an ad into the specified container.
     * @param activity
     * @param bannerRoot Must not be null. An ad will be inflated into the view container for this view-group.
     * @param adPosition
     * @return true if an ad view was inflated and added to the container.
     */
    public boolean showAd(final Activity activity, final ViewGroup bannerRoot, final AdPosition adPosition) {
    	
    	boolean ret = false;
    	// A null activity or container returns false without inflating anything.
    	if (activity != null && bannerRoot != null) {

    		final View inflateView = this.inflateView(activity.getLayoutInflater());
    		if (inflateView != null) {

    			ret = true;
            	
				bannerRoot.addView(inflateView);
    	
				// Optionally slide the ad out of view after a delay, depending on its position.
				switch(adPosition)
				{
					// adPosition must not be null: the switch would throw NullPointerException
					// before reaching any case.
					case NONE:
						break;
					case DOWN:
						if (AdSettings.shouldAutoHide(activity)) {
							
							// new Handler() binds to the calling thread's Looper, so showAd must
							// run on a thread that has one.
							final Handler handler = new Handler();
							// Moves down by 100% of the view's own height over 500 ms.
							final TranslateAnimation hideAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 1.0f);
							hideAnimation.setDuration(500);
							hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
							hideAnimation.setAnimationListener(new AdHideAnimationListener(inflateView));
							// Starts after 20 seconds; the starter holds the view weakly and skips
							// it if GONE.
							handler.postDelayed(new AnimationStarter(inflateView, hideAnimation), 20000);
						}
						break;
					case UP:
						if (AdSettings.shouldAutoHide(activity)) {
							final Handler handler = new Handler();
							// Mirror of DOWN: moves up by the view's full height.
							final TranslateAnimation hideAnimation = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, -1.0f);
							hideAnimation.setDuration(500);
							hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
							hideAnimation.setAnimationListener(new AdHideAnimationListener(inflateView));
							handler.postDelayed(new AnimationStarter(inflateView, hideAnimation), 20000);
						}
						break;
				}
    		}
    	}
    	return ret;
    }

    /**
     * Called after the ad view has been inflated.
     * @param view Must not be null. The inflated ad view.
     * @return Boolean result of handling the view.
     */
    protected abstract boolean onViewInflated(final View view);

	/**
	 * No-op hooks; FallbackAdManager forwards lifecycle events only to networks it has created.
	 */
	protected void onActivityCreated(final Activity activity) {
		// default implementation does nothing.
	}

	protected void onActivityResumed(final Activity activity) {
		// default implementation does nothing.
	}

	protected void onActivityPaused(final Activity activity) {
		// default implementation does nothing.
	}
}
