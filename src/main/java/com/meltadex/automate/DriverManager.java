/*
 * Creates the Chrome driver on the first call and returns that same instance afterwards. The
 * method is synchronized, so concurrent first callers cannot start two browsers. parseBoolean
 * gives false for a missing browser.headless setting, so the browser shows unless headless is set
 * to true.
 */
package com.meltadex.automate;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps one shared Chromium driver, started on first use and quit when the program ends.
 */
public class DriverManager {

	private static final Logger log = LoggerFactory.getLogger(DriverManager.class);

	private static WebDriver defaultDriver;

	public static synchronized WebDriver getDefaultDriver() {
		if (defaultDriver == null) {
			ChromeOptions options = new ChromeOptions();
			if (Boolean.parseBoolean(RunTestApplication.getProperty("browser.headless"))) {
				options.addArguments("--headless");
			}
			// Gives every run the same 1366 by 768 window, so page layout and window captures keep
			// the same size between runs.
			options.addArguments("--no-sandbox", "--disable-gpu", "--disable-background-networking",
					"--disable-component-update", "--disable-sync", "--no-first-run", "--window-size=1366,768");
			log.info("Starting browser");
			final WebDriver driver = new ChromeDriver(options);
			// The hook asks the browser to quit when the JVM ends, including through the
			// System.exit calls in RunTestApplication.run.
			Runtime.getRuntime().addShutdownHook(new Thread(driver::quit));
			defaultDriver = driver;
		}
		return defaultDriver;
	}

}
