/*
 * Checked exception with only a message constructor, so no cause can be attached.
 */
package com.meltadex.automate.exception;

public class ScriptInvalidException extends Exception {

	private static final long serialVersionUID = 1L;

	public ScriptInvalidException(String msg) {
		super(msg);
	}
}
