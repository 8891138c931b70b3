/*
 * Placeholder banner network in which each overridden method reports nothing: never ready, no
 * view, no ad shown, layout id 0. Because showAd and inflateView are overridden directly,
 * BaseAdNetwork's inflation and auto-hide path never runs for it.
 */
package com.mivorio.dev287394.app340783;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Does nothing.
 * To be used as a placeholder when no ad is available.
 */
public final class EmptyBannerNetwork extends BaseAdNetwork
{
	@Override
	protected final boolean isReady() {
		return false;
	}
	
	@Override
	public final View inflateView(final LayoutInflater inflater) {
		return null;
	}

	@Override
	public final boolean showAd(final Activity activity, final ViewGroup container, final AdPosition pos) {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return 0;
	}

	@Override
	protected final boolean onViewInflated(final View view) {
		return false;
	}
}
