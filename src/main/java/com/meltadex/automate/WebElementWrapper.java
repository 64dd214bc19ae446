/*
 * Serves as the base for page code: every lookup goes through waitUntil, which polls up to 30
 * seconds for a condition and returns what it yields, so callers act only on present or clickable
 * elements. A timeout ends the wait with an exception. Field setters skip a null value, so data
 * rows may leave fields out. Screenshots from all instances share one run stamp and one counter,
 * so the files of a run sort in capture order under screenshot.dir.
 */
package com.meltadex.automate;

import com.meltadex.automate.window.JavascriptScrolling;
import com.meltadex.automate.window.Scrolling;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Page helpers over the default driver. Every lookup waits for its element; a null value leaves a
 * field as it is.
 */
public abstract class WebElementWrapper extends DefaultBaseDriver {

	private static final Logger log = LoggerFactory.getLogger(WebElementWrapper.class);

	private static final int TIMEOUT_SECONDS = 30;

	/**
	 * Set when the class loads, so every screenshot of one JVM run carries the same prefix.
	 */
	private static final String RUN = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());

	/**
	 * Static and atomic, so numbers stay unique across instances and threads. The %04d format
	 * keeps names sorting in order up to 9999 captures.
	 */
	private static final AtomicInteger captures = new AtomicInteger();

	protected <T> T waitUntil(ExpectedCondition<T> condition) {
		// Each call builds a new wait, so TIMEOUT_SECONDS bounds every lookup separately, not a
		// whole step.
		return new WebDriverWait(getDriver(), TIMEOUT_SECONDS).until(condition);
	}

	public WebElement findElementById(String id) {
		return waitUntil(ExpectedConditions.presenceOfElementLocated(By.id(id)));
	}

	public WebElement findElementByXpath(String xpath) {
		return waitUntil(ExpectedConditions.presenceOfElementLocated(By.xpath(xpath)));
	}

	public String getTextById(WebElement parent, String id) {
		// The search covers only the parent's descendants, so an equal id elsewhere in the page is
		// not matched.
		return waitUntil(ExpectedConditions.presenceOfNestedElementLocatedBy(parent, By.id(id))).getText();
	}

	public void clickButton(String id) {
		waitUntil(ExpectedConditions.elementToBeClickable(By.id(id))).click();
	}

	public void clickButton(WebElement parent, String id) {
		// Presence inside the parent is awaited first, then clickability of that same element, so
		// the click cannot land on a matching id outside the parent.
		WebElement button = waitUntil(ExpectedConditions.presenceOfNestedElementLocatedBy(parent, By.id(id)));
		waitUntil(ExpectedConditions.elementToBeClickable(button)).click();
	}

	public void setInputField(String id, String value) {
		if (value != null) {
			WebElement input = waitUntil(ExpectedConditions.elementToBeClickable(By.id(id)));
			// Clearing first makes the typed value replace any existing text instead of appending
			// to it.
			input.clear();
			input.sendKeys(value);
		}
	}

	public void selectDropdown(String id, String value) {
		if (value != null) {
			// selectByVisibleText throws when no option's text matches the value exactly.
			new Select(waitUntil(ExpectedConditions.elementToBeClickable(By.id(id)))).selectByVisibleText(value);
		}
	}

	/**
	 * The datepicker input is read-only: its value is set by script and a change event fired.
	 */
	public void setDatepickerField(String id, String value) {
		// Only presence is awaited, not clickability, because the script writes the value without
		// user input.
		if (value != null) {
			((JavascriptExecutor) getDriver()).executeScript(
					"arguments[0].value = arguments[1]; arguments[0].dispatchEvent(new Event('change'));",
					findElementById(id), value);
		}
	}

	/**
	 * Types the value, then clicks the entry equal to it in the lookup list shown after the input.
	 */
	public void selectSimpleLookupSearch(String id, String value) {
		setInputField(id, value);
		if (value != null) {
			// Matches an li whose whitespace-normalised text equals the value, inside a ul with
			// class exactly lookup that follows the input. For example, the value Gold matches an
			// entry reading " Gold ".
			waitUntil(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"" + id
					+ "\"]/following-sibling::ul[@class=\"lookup\"]/li[normalize-space()=\"" + value + "\"]"))).click();
		}
	}

	/**
	 * Types the value into the panel's field, then clicks the panel row whose first cell equals it.
	 */
	public void clickCustomTableSearch(String panelId, String fieldId, String value) {
		setInputField(fieldId, value);
		if (value != null) {
			// Searches any table under the panel. normalize-space trims the first cell, so the
			// value 1000 matches a row whose first cell reads " 1000 ".
			waitUntil(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"" + panelId
					+ "\"]//table/tbody/tr[normalize-space(td[1])=\"" + value + "\"]"))).click();
		}
	}

	public void clickTableSearch(String tableId) {
		// Clicks the first body row of the table, whatever its content, so the caller relies on a
		// prior search having narrowed the rows.
		waitUntil(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"" + tableId + "\"]//tbody/tr[1]")))
				.click();
	}

	public void captureWindow() {
		// Captures only the part of the page visible in the window.
		save(((TakesScreenshot) getDriver()).getScreenshotAs(OutputType.FILE));
	}

	/**
	 * Captures the page from the top in window-high pieces, down to its scroll height or
	 * Scrolling.MAX_PIXEL_HEIGHT.
	 */
	public void captureFullWindow() {
		Scrolling scrolling = new JavascriptScrolling(getDriver());
		// Starting from the top aligns the pieces at position 0. Moving up by the current Y
		// returns there from any depth.
		if (!scrolling.isPixelOrigin()) {
			scrolling.moveUp(scrolling.getPosition().getY());
		}
		// Capping bottom bounds the number of captures on very long pages.
		int bottom = Math.min(scrolling.getScrollHeight(), Scrolling.MAX_PIXEL_HEIGHT);
		int height = scrolling.getClientHeight();
		int top = 0;
		captureWindow();
		// Example with window height 700 and bottom 2000: captures at 0, 700 and 1400 are taken.
		// 1400 + 700 is not below 2000, so the loop stops after 3, which is ceil(2000 / 700).
		while (top + height < bottom) {
			int next = scrolling.moveDown(height).getY();
			// A scroll that does not advance means the page ended before the reported height, so
			// the loop stops instead of capturing the same view again.
			if (next <= top) {
				break;
			}
			top = next;
			captureWindow();
		}
	}

	public void captureFullModal(String id) {
		// Captures only the element's own box.
		save(findElementById(id).getScreenshotAs(OutputType.FILE));
	}

	private void save(File capture) {
		File dir = new File(RunTestApplication.getProperty("screenshot.dir"));
		// The counter starts at 1, so the first capture of a run is named with the run stamp
		// followed by -0001.png.
		File target = new File(dir, String.format("%s-%04d.png", RUN, captures.incrementAndGet()));
		try {
			Files.createDirectories(dir.toPath());
			// The driver's temporary file is moved, not copied. REPLACE_EXISTING lets a later run
			// started in the same second overwrite its earlier names.
			Files.move(capture.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			log.info("Screenshot {}", target);
		} catch (IOException e) {
			// A failed save is only logged, so a capture problem never stops the script.
			log.error("Screenshot {} not written: {}", target, e.getMessage());
		}
	}

}
