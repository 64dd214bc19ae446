/*
 * Two-value enum whose getValue returns the same text as the constant's name.
 */
package com.meltadex.automate.shared.constants;

public enum BooleanOption {
	NO("NO"), YES("YES");

	private String value;

	BooleanOption(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
