/*
 * Stand-in for the LeadBolt ad SDK's banner network (the outside ad SDK is not part of this
 * build): always ready, it shows a plain placeholder banner (R.layout.leadbolt_banner).
 */
package com.mivorio.dev287394.app340783;

import android.view.View;

public final class LeadBoltNetwork extends BaseAdNetwork {

	@Override
	protected boolean isReady() {
		return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.leadbolt_banner;
	}

	@Override
	protected boolean onViewInflated(final View view) {
		return true;
	}
}
