package com.mivorio.dev287394.app340783;

/**
 * Holds the static instance of {@link ConstructorToken}.
 */
final class ConstructorTokenHolder {

	/**
	 * Canonical instance of {@link ConstructorToken}.
	 */
	public static final ConstructorToken token;
	static {
		// Built once, when this holder class is first initialised.
		token = new ConstructorToken((byte) 0);
	}
}
