/*
 * Two maps filled together by addHandler: menu id to Menu for script lookup, and Menu to handler
 * class for execute. Adding a menu twice keeps the last handler given for it.
 */
package com.meltadex.automate.workflow;

import com.meltadex.automate.Menu;
import com.meltadex.automate.SubmitHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The menus a script may open, each with the SubmitHandler class that acts on it.
 */
public class WorkflowConfig {

	private Map<String, Menu> menus = new HashMap<>();

	private Map<Menu, Class<? extends SubmitHandler>> handlers = new HashMap<>();

	public void addHandler(Menu[] menus, Class<? extends SubmitHandler> handler) {
		for (Menu menu : menus) {
			this.menus.put(menu.getId(), menu);
			// Menu is a HashMap key here, so lookups depend on Menu's equals and hashCode matching
			// the stored object.
			this.handlers.put(menu, handler);
		}
	}

	/**
	 * Null when no menu with this id is registered.
	 */
	public Menu getMenu(String id) {
		return menus.get(id);
	}

	public Class<? extends SubmitHandler> getHandler(Menu menu) {
		return handlers.get(menu);
	}

}
