/*
 * Checked exception carrying only a message; callers must declare or catch it.
 */
package com.meltadex.automate.exception;

public class MethodNotSupportedException extends Exception {

	private static final long serialVersionUID = 1L;

	public MethodNotSupportedException(String msg) {
		super(msg);
	}

}
