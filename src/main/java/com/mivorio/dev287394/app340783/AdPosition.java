package com.mivorio.dev287394.app340783;

/**
 * Where a banner stands, and so which way it slides when it hides itself.
 */
public enum AdPosition {
	NONE,
	DOWN,
	UP
}
