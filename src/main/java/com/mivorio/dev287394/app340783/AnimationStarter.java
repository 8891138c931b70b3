/*
 * Posted through a Handler to start an animation on a view later. The view is held weakly, so a
 * view collected before the delay ends is skipped, and a GONE view is left alone.
 */
package com.mivorio.dev287394.app340783;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

	private final WeakReference<View> viewRef;
	private final Animation animation;
	
	public AnimationStarter(final View view, final Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}
	
	@Override
	public void run() {
		final View view = viewRef.get();
		if (view != null && animation != null) {
			// Only GONE blocks the start; an INVISIBLE view still counts as visible here and is
			// animated.
			final boolean visible = view.getVisibility() != View.GONE;
			if (visible) {
				view.startAnimation(animation);
			}
		}
	}
}
