/*
 * One queued icon load: the owning loader, the icon index to load, and the callback to notify.
 */
package com.mivorio.dev287394.app340783;

final class IconRequest {
	final ActivityIconLoader owner;
	IconRequest(final ActivityIconLoader owner) {
		this.owner = owner;
	}
	public DrawableCallback callback;
	public int iconIndex;
}
