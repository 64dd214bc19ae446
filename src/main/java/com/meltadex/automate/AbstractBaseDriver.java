/*
 * Stores the WebDriver given at construction and hands it out unchanged, so subclasses reach the
 * browser only through getDriver.
 */
package com.meltadex.automate;

import org.openqa.selenium.WebDriver;

/**
 * Holds the driver every page helper acts through.
 */
public abstract class AbstractBaseDriver {

	private WebDriver driver;

	public AbstractBaseDriver(WebDriver driver) {
		this.driver = driver;
	}

	public WebDriver getDriver() {
		return driver;
	}

}
