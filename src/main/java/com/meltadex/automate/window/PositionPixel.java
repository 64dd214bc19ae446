/*
 * An immutable pair of horizontal and vertical scroll offsets, set once in the constructor and
 * only read afterwards.
 */
package com.meltadex.automate.window;

/**
 * Scroll position of the window in pixels.
 */
public class PositionPixel {

	private int x;

	private int y;

	public PositionPixel(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
