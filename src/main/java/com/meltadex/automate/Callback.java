/*
 * Contract that receives a located WebElement together with the current WebExchange.
 */
package com.meltadex.automate;

import org.openqa.selenium.WebElement;

public interface Callback {

	void callback(WebElement element, WebExchange data);

}
