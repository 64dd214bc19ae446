/*
 * Enumerates navigation targets as five fixed strings each, served back through the Menu getters.
 * The twelve constants form two groups of six: Borrowing for Arranged Order and Lending for
 * Arranged Order Confirmation. Within a group, menu, sub-menu and menu id are identical and only
 * the form and id differ. Each group covers Create, Create Direct Check, Create Direct Approve,
 * Inquiry, Check and Approve.
 */
package com.meltadex.automate.shared.menu;

import com.meltadex.automate.Menu;

public enum AppMenu implements Menu {

	/**
	 * In the ids shown, the part before the dot is the kebab-cased sub-menu and the part after it
	 * is the kebab-cased form, e.g. "arranged-order.create-direct-check".
	 */
	ARRANGED_ORDER_CRE("SBL Borrowing Management", "Arranged Order", "PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Create",
			"arranged-order.create"), ARRANGED_ORDER_CREDC("SBL Borrowing Management", "Arranged Order",
					"PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Create Direct Check",
					"arranged-order.create-direct-check"), ARRANGED_ORDER_CREDA("SBL Borrowing Management",
							"Arranged Order", "PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Create Direct Approve",
							"arranged-order.create-direct-approve"), ARRANGED_ORDER_INQ("SBL Borrowing Management",
									"Arranged Order", "PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Inquiry",
									"arranged-order.inquiry"),

	/**
	 * Worked example for ARRANGED_ORDER_CHK: getMenu returns "SBL Borrowing Management",
	 * getSubMenu "Arranged Order", getMenuId "PME::SBL-BORR-MGMT::ARRANGED-ORDER", getForm "Check"
	 * and getId "arranged-order.check".
	 */
	ARRANGED_ORDER_CHK("SBL Borrowing Management", "Arranged Order", "PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Check",
			"arranged-order.check"), ARRANGED_ORDER_APP("SBL Borrowing Management", "Arranged Order",
					"PME::SBL-BORR-MGMT::ARRANGED-ORDER", "Approve", "arranged-order.approve"),

	/**
	 * The menu id repeats the group in upper-case code form, with "::" separating the levels.
	 */
	ARRANGED_ORDER_CONF_CRE("SBL Lending Management", "Arranged Order Confirmation",
			"PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION", "Create", "arranged-order-confirmation.create"),

	ARRANGED_ORDER_CONF_CREDC("SBL Lending Management", "Arranged Order Confirmation",
			"PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION", "Create Direct Check",
			"arranged-order-confirmation.create-direct-check"), ARRANGED_ORDER_CONF_CREDA("SBL Lending Management",
					"Arranged Order Confirmation", "PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION",
					"Create Direct Approve",
					"arranged-order-confirmation.create-direct-approve"), ARRANGED_ORDER_CONF_INQ("SBL Lending Management",
							"Arranged Order Confirmation", "PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION", "Inquiry",
							"arranged-order-confirmation.inquiry"),

	/**
	 * The semicolon after the last constant ends the constant list before the fields begin.
	 */
	ARRANGED_ORDER_CONF_CHK("SBL Lending Management", "Arranged Order Confirmation",
			"PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION", "Check",
			"arranged-order-confirmation.check"), ARRANGED_ORDER_CONF_APP("SBL Lending Management",
					"Arranged Order Confirmation", "PME::SBL-LEND-MGMT::ARRANGED-ORDER-CONFIRMATION", "Approve",
					"arranged-order-confirmation.approve");

	private String menu;

	private String subMenu;

	private String menuId;

	private String form;

	private String id;

	/**
	 * Arguments are positional in the order menu, subMenu, menuId, form, id; swapping two strings
	 * in a constant compiles but returns wrong values.
	 */
	private AppMenu(String menu, String subMenu, String menuId, String form, String id) {
		this.menu = menu;
		this.subMenu = subMenu;
		this.menuId = menuId;
		this.form = form;
		this.id = id;
	}

	@Override
	public String getMenu() {
		return menu;
	}

	@Override
	public String getMenuId() {
		return menuId;
	}

	@Override
	public String getForm() {
		return form;
	}

	@Override
	public String getSubMenu() {
		return subMenu;
	}

	@Override
	public String getId() {
		return id;
	}

}
