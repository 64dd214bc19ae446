/*
 * Abstract base that joins WebElementWrapper helpers with the Callback contract and adds nothing
 * itself.
 */
package com.meltadex.automate;

public abstract class WebCallback extends WebElementWrapper implements Callback {

}
