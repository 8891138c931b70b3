/*
 * Stand-in base for the fallback ad networks that wrap outside ad SDKs not part of this build:
 * never ready, so it shows nothing.
 */
package com.mivorio.dev287394.app340783;

import android.view.View;

abstract class UnavailableAdNetwork extends BaseAdNetwork {

	@Override
	protected final boolean isReady() {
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
