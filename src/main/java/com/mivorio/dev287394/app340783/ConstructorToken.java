package com.mivorio.dev287394.app340783;

public final class ConstructorToken {
	
	/**
	 * Constructor has private access so this class can't be instantiated normally.
	 * @see ConstructorTokenHolder#token
	 */
	private ConstructorToken() {
		/* no implementation needed */
	}

	/**
	 * The byte only tells this constructor apart from the private one.
	 */
	ConstructorToken(final byte unused) {
		this();
	}
}
