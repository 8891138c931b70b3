package com.mivorio.dev287394.app340783;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the banner out of the layout when its hide animation ends.
 */
final class AdHideAnimationListener implements Animation.AnimationListener {

	private final View view;

	AdHideAnimationListener(final View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		view.setVisibility(View.GONE);
	}
}
