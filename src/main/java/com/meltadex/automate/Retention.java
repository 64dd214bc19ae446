/*
 * Contract for one step that acts on a WebExchange object.
 */
package com.meltadex.automate;

public interface Retention {

	void perform(WebExchange retentionObject);

}
