package com.mivorio.dev287394.app340783;

import android.app.Activity;

/**
 * An ad network that shows its ads in a dialog of its own.
 */
public abstract class BaseDialogAdNetwork {
	protected abstract boolean isReady();
	protected abstract boolean canShow(final Activity activity);
	protected abstract void destroy();
}
