/*
 * Subclasses get the driver from DriverManager.getDefaultDriver() at construction time.
 */
package com.meltadex.automate;

public abstract class DefaultBaseDriver extends AbstractBaseDriver {

	public DefaultBaseDriver() {
		super(DriverManager.getDefaultDriver());
	}

}
