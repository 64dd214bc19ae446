/*
 * Drives the Arranged order confirmation screen through its workflow steps. Each handler method
 * starts one form action on the given workflow and, apart from search, waits on a
 * ModalSuccessAction whose callback dismisses the result dialog and logs the trade number taken
 * from the exchange. Approve and check pass their own success keys and dismiss buttons, while
 * validate and reject use the one-argument ModalSuccessAction constructor and the "savedOk"
 * button. Reject picks its form from the workflow's active menu.
 */
package com.obvolor.automate.action.arranged.orderconf.handler;

import com.meltadex.automate.Menu;
import com.meltadex.automate.SubmitHandler;
import com.meltadex.automate.WebCallback;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.action.ModalSuccessAction;
import com.meltadex.automate.exception.MethodNotSupportedException;
import com.meltadex.automate.shared.menu.AppMenu;
import com.meltadex.automate.workflow.Workflow;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfApproveFormAction;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfCheckFormAction;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfCreateFormAction;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfCreateRejectFormAction;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfInquiryFormAction;
import com.obvolor.automate.action.arranged.orderconf.form.OrderArConfRejectFormAction;

import org.openqa.selenium.WebElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Submit handler for Arranged > Order Confirmation
 */
public class OrderArConfSubmitHandler implements SubmitHandler {
	/**
	 * Per-instance logger that the anonymous callbacks below read from the enclosing handler.
	 */
	Logger log = LoggerFactory.getLogger(OrderArConfSubmitHandler.class);
	@Override
	public void validate(Workflow workflow) {
		workflow.action(new OrderArConfCreateFormAction())
				.waitUntil(new ModalSuccessAction(new WebCallback() {

					@Override
					public void callback(WebElement element,
							WebExchange exchange) {
						// The window is captured before the dismiss click, unlike in the two
						// reject callbacks, which skip the capture.
						captureWindow();
						clickButton("savedOk");
						// Each callback calls toString on the "@tradeNo" entry directly, so the
						// exchange must hold that key when the callback runs.
						log.info("Trade No "+ exchange.get("@tradeNo").toString()+" confirmed");
					}
				}));
	}

	@Override
	public void reject(Workflow workflow) {

		final Menu currentMenu = workflow.getActiveMenu();
		// The three create-stage menus (CRE, CREDC, CREDA) use the create-reject form, and any
		// other menu falls to the plain reject form; getActiveMenu must not return null, since
		// equals is called on it.
		if(currentMenu.equals(AppMenu.ARRANGED_ORDER_CONF_CRE)||currentMenu.equals(AppMenu.ARRANGED_ORDER_CONF_CREDC)||currentMenu.equals(AppMenu.ARRANGED_ORDER_CONF_CREDA)){
			workflow.action(new OrderArConfCreateRejectFormAction())
			.waitUntil(new ModalSuccessAction(new WebCallback() {
				
				@Override
				public void callback(WebElement element,
						WebExchange exchange) {
					clickButton("savedOk");
					// The wording differs from the other branch ("reject confirm" versus
					// "rejected"), which tells the two reject paths apart in the log.
					log.info("Trade No "+ exchange.get("@tradeNo").toString()+" reject confirm");
				}
			}));
		}
		else{
		workflow.action(new OrderArConfRejectFormAction())
				.waitUntil(new ModalSuccessAction(new WebCallback() {
					
					@Override
					public void callback(WebElement element,
							WebExchange exchange) {
						clickButton("savedOk");
						log.info("Trade No "+ exchange.get("@tradeNo").toString()+" rejected");
					}
				}));
		}
	}

	@Override
	public void approve(Workflow workflow) {
		workflow.action(new OrderArConfApproveFormAction()).waitUntil(
				new ModalSuccessAction("approveSuccess" , new WebCallback() {
					
					@Override
					public void callback(WebElement element, WebExchange exchange) {
						captureWindow();
						clickButton("approvedOk");
						log.info("Trade No "+ exchange.get("@tradeNo").toString()+" approved");
					}
				}));
	}
	
	@Override
	public void check(Workflow workflow) {
		workflow.action(new OrderArConfCheckFormAction()).waitUntil(
				new ModalSuccessAction("checkSuccess", new WebCallback() {
					
					@Override
					public void callback(WebElement element, WebExchange exchange) {
						captureWindow();
						clickButton("checkedOk");
						log.info("Trade No "+ exchange.get("@tradeNo").toString()+" checked");
					}
				}));
	}

	@Override
	public void search(Workflow workflow) throws MethodNotSupportedException {
		// Only the inquiry form is started; nothing waits for a modal or logs a trade number here.
		workflow.action(new OrderArConfInquiryFormAction());		
	}


}
