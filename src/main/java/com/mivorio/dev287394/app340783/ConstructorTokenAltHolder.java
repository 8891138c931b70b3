package com.mivorio.dev287394.app340783;

/**
 * Holds the static instance of {@link ConstructorTokenAlt}.
 */
final class ConstructorTokenAltHolder {

	/**
	 * Canonical instance of {@link ConstructorTokenAlt}.
	 */
	public static final ConstructorTokenAlt token;
	static {
		// Built once, when this holder class is first initialised.
		token = new ConstructorTokenAlt((byte) 0);
	}
}
