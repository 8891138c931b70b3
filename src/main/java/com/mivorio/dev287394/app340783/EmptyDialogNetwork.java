package com.mivorio.dev287394.app340783;

import android.app.Activity;

/**
 * Does nothing.
 * To be used as a placeholder when no ad is available.
 */
public final class EmptyDialogNetwork extends BaseDialogAdNetwork
{
	@Override
	protected final boolean isReady() {
		return false;
	}

	@Override
	protected final boolean canShow(final Activity activity) {
		// Refuses every activity, so this placeholder is never displayed.
		return false;
	}
	
	@Override
	protected final void destroy() {
		// no op
	}
}
