/*
 * Entry point and workflow wiring for the arranged-order test runs. main hands this class to
 * RunTestApplication.run, and configure binds arrays of Menu entries to the handler class that
 * processes them. The order screens and the order-confirmation screens each get six menus and one
 * handler, so a new menu for either screen belongs in the matching array here.
 */
package com.obvolor.automate;

import com.meltadex.automate.Menu;
import com.meltadex.automate.RunTestApplication;
import com.meltadex.automate.shared.menu.AppMenu;
import com.meltadex.automate.workflow.RunTestWorkflowExecutable;
import com.meltadex.automate.workflow.WorkflowConfig;
import com.meltadex.automate.workflow.WorkflowConfigInitializer;
import com.obvolor.automate.action.arranged.order.handler.OrderArSubmitHandler;
import com.obvolor.automate.action.arranged.orderconf.handler.OrderArConfSubmitHandler;

public class Application extends RunTestWorkflowExecutable implements WorkflowConfigInitializer {

	public static void main(String[] args) {
		RunTestApplication.run(Application.class, args);
	}

	@Override
	public void configure(WorkflowConfig workflowConfig) {
		workflowConfig.addHandler(new Menu[] {
				
				/** Arranged Order Borrowing */
				AppMenu.ARRANGED_ORDER_CRE,
				AppMenu.ARRANGED_ORDER_CREDA,
				AppMenu.ARRANGED_ORDER_CREDC,
				AppMenu.ARRANGED_ORDER_CHK,
				AppMenu.ARRANGED_ORDER_APP,
				AppMenu.ARRANGED_ORDER_INQ
				
		}, OrderArSubmitHandler.class);
		
		// Confirmation menus repeat the six suffixes of the order menus above but are bound to
		// OrderArConfSubmitHandler instead.
		workflowConfig.addHandler(new Menu[] {
				
				/** Arranged Order Borrowing Confirmation */
				AppMenu.ARRANGED_ORDER_CONF_CRE,
				AppMenu.ARRANGED_ORDER_CONF_CREDA,
				AppMenu.ARRANGED_ORDER_CONF_CREDC,
				AppMenu.ARRANGED_ORDER_CONF_CHK,
				AppMenu.ARRANGED_ORDER_CONF_APP,
				AppMenu.ARRANGED_ORDER_CONF_INQ
				
		}, OrderArConfSubmitHandler.class);
	}
}
