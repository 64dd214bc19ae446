/*
 * Describes a menu entry by menu, sub-menu, menu id, form and id strings.
 */
package com.meltadex.automate;

public interface Menu {

	String getMenu();

	String getMenuId();

	String getForm();

	String getSubMenu();

	String getId();

}
