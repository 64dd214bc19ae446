/*
 * Lets an object hold and expose the Menu it is bound to.
 */
package com.meltadex.automate;

public interface MenuAwareness {

	void setMenu(Menu menu);

	Menu getMenu();

}
