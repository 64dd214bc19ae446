/*
 * Window-scrolling contract whose moves return the resulting PositionPixel.
 */
package com.meltadex.automate.window;

public interface Scrolling {

	/**
	 * Interface fields are implicitly public static final, so this is a shared constant of 5000.
	 */
	int MAX_PIXEL_HEIGHT = 5000;

	PositionPixel getPosition();

	Integer getScrollHeight();

	PositionPixel scrollToDown();

	PositionPixel moveUp(int pixel);

	PositionPixel moveDown(int pixel);

	Integer getClientHeight();

	Integer getClientWidth();

	Boolean isPixelOrigin();

}
