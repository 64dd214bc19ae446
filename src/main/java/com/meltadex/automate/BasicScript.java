/*
 * Holds the string names of script steps as constants: session steps such as login, relogin,
 * logout and clearSession, and record steps such as approve, reject and search.
 */
package com.meltadex.automate;

public class BasicScript {

	public static final String LOGIN = "login";
	public static final String RELOGIN = "relogin";

	public static final String LOGOUT = "logout";

	/**
	 * Values of two-word names are camelCase; LOAD_FILE is "loadFile", not "load_file".
	 */
	public static final String LOAD_FILE = "loadFile";
	public static final String OPEN_MENU = "openMenu";
	public static final String EXECUTE = "execute";
	public static final String CLEAR_SESSION = "clearSession";
	public static final String SELECT_PRODUCT = "selectProduct";
	public static final String REJECT = "reject";
	public static final String APPROVE = "approve";
	public static final String VALIDATE = "validate";
	public static final String UPLOAD = "upload";
	public static final String CHECK = "check";
	public static final String SEARCH = "search";
}
