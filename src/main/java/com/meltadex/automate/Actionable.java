package com.meltadex.automate;

/**
 * A step that acts on the current page using the exchange data given to submit.
 */
public interface Actionable {

	/**
	 * After process, call this method
	 * 
	 */
	void submit(WebExchange data);
}
