/*
 * Implements Scrolling by running short scripts in the page. Every reading evaluates a return
 * expression and narrows the resulting Number to int. Every move calls window.scrollBy and then
 * reads the position back, so callers get the position the browser actually reached, which can
 * fall short of the request near either end.
 */
package com.meltadex.automate.window;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

/**
 * Scrolls the driver's window by running JavaScript in the page.
 */
public class JavascriptScrolling implements Scrolling {

	private JavascriptExecutor executor;

	public JavascriptScrolling(WebDriver driver) {
		this.executor = (JavascriptExecutor) driver;
	}

	private Integer number(String expression) {
		// executeScript returns whole numbers as Long and others as Double, so casting to Number
		// covers both, and intValue drops any fraction.
		return ((Number) executor.executeScript("return " + expression + ";")).intValue();
	}

	private PositionPixel scrollBy(int pixel) {
		executor.executeScript("window.scrollBy(0, arguments[0]);", pixel);
		return getPosition();
	}

	@Override
	public PositionPixel getPosition() {
		// Rounding happens in the page, so a fractional offset gives the nearest pixel instead of
		// being truncated by intValue.
		return new PositionPixel(number("Math.round(window.pageXOffset)"), number("Math.round(window.pageYOffset)"));
	}

	@Override
	public Integer getScrollHeight() {
		return number("document.documentElement.scrollHeight");
	}

	@Override
	public PositionPixel scrollToDown() {
		// Scrolling by the full height reaches the bottom from any start, because the browser
		// stops at the end.
		return scrollBy(getScrollHeight());
	}

	@Override
	public PositionPixel moveUp(int pixel) {
		return scrollBy(-pixel);
	}

	@Override
	public PositionPixel moveDown(int pixel) {
		return scrollBy(pixel);
	}

	@Override
	public Integer getClientHeight() {
		return number("document.documentElement.clientHeight");
	}

	@Override
	public Integer getClientWidth() {
		return number("document.documentElement.clientWidth");
	}

	@Override
	public Boolean isPixelOrigin() {
		PositionPixel position = getPosition();
		return position.getX() == 0 && position.getY() == 0;
	}

}
