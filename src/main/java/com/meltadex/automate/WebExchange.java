/*
 * A String-keyed HashMap with its own type, so the script, actions and handlers pass one shared
 * set of values around. It adds no behaviour of its own.
 */
package com.meltadex.automate;

import java.util.HashMap;

/**
 * Data shared by the steps of a script: header to value of the loaded data file, lists of rows
 * under their sheet names, and the "@" keys the handlers put.
 */
public class WebExchange extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

}
