/*
 * Implements Actionable for one element id: construction stores the callback and registers it with
 * ContextLoader, and submit blocks on a WebDriverWait until that id is visible. It then pauses,
 * finds the element again by the same id and hands it, with the exchange, to the stored callback.
 */
package com.meltadex.automate.action;

import com.meltadex.automate.Actionable;
import com.meltadex.automate.Callback;
import com.meltadex.automate.ContextLoader;
import com.meltadex.automate.WebElementWrapper;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.util.Sleep;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Waits for a modal to become visible, then passes that element to the callback; a timeout or a
 * failing callback fails the step.
 */
public class ModalSuccessAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(ModalSuccessAction.class);

	private Callback callback;

	private String elementId;

	public ModalSuccessAction(String id, Callback callback) {
		this.callback = callback;
		this.elementId = id;
		// Registration happens once per instance, at construction, before submit can run.
		ContextLoader.setObject(callback);
	}

	/**
	 * Defaults the watched element id to "saveSuccess".
	 */
	public ModalSuccessAction(Callback callback) {
		this("saveSuccess", callback);
	}

	@Override
	public void submit(WebExchange webExchange) {
		log.info("Waiting modal success opened");
		try {
			// Under Selenium's WebDriverWait(driver, long) constructor, 180 is a timeout in
			// seconds.
			WebDriverWait wait = new WebDriverWait(getDriver(), 180);
			wait.until(ExpectedConditions.visibilityOfElementLocated(By.id(this.elementId)));

			log.info("Modal success opened");

			// Fixed pause of 2000 between visibility and the second lookup of the element.
			Sleep.wait(2000);

			// The element is looked up again here rather than taken from the wait.
			callback.callback(findElementById(this.elementId), webExchange);
		} catch (Exception e) {
			// The original exception is kept as the cause, so its stack survives the unchecked
			// rethrow.
			throw new IllegalStateException("Modal " + this.elementId + " did not succeed", e);
		}
	}
}
