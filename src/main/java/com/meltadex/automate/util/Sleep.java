/*
 * Blocks the calling thread for a fixed time. An interrupt ends the pause early and sets the
 * thread's interrupt flag again for its callers.
 */
package com.meltadex.automate.util;

/**
 * Fixed pause of the running thread.
 */
public class Sleep {

	/**
	 * Takes an int: a static wait(long) cannot hide Object.wait(long).
	 */
	public static void wait(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

}
