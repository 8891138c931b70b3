package com.mivorio.dev287394.app340783;

public final class ConstructorTokenAlt {
	
	/**
	 * Constructor has private access so this class can't be instantiated normally.
	 * @see ConstructorTokenAltHolder#token
	 */
	private ConstructorTokenAlt() {
		/* no implementation needed */
	}

	/**
	 * The byte only tells this constructor apart from the private one.
	 */
	ConstructorTokenAlt(final byte unused) {
		this();
	}
}
