/*
 * Runs each stage of the arranged order workflow by passing one form action to the Workflow. Every
 * stage except search then waits for a success modal, and its callback takes a screenshot,
 * dismisses the modal and logs the trade number. validate fills the shared WebExchange with
 * @tradeNo, @typeSecurities and @instructionTypeId. The reject, approve and check log lines read
 * @tradeNo back from that exchange, so they rely on validate having run earlier on the same
 * exchange.
 */
package com.obvolor.automate.action.arranged.order.handler;

import com.meltadex.automate.SubmitHandler;
import com.meltadex.automate.WebCallback;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.action.ModalSuccessAction;
import com.meltadex.automate.exception.MethodNotSupportedException;
import com.meltadex.automate.workflow.Workflow;
import com.obvolor.automate.action.arranged.order.form.OrderArApproveFormAction;
import com.obvolor.automate.action.arranged.order.form.OrderArCheckFormAction;
import com.obvolor.automate.action.arranged.order.form.OrderArCreateFormAction;
import com.obvolor.automate.action.arranged.order.form.OrderArInquiryFormAction;
import com.obvolor.automate.action.arranged.order.form.OrderArRejectFormAction;

import org.openqa.selenium.WebElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderArSubmitHandler implements SubmitHandler {

	Logger log = LoggerFactory.getLogger(OrderArSubmitHandler.class);

	@Override
	public void validate(Workflow workflow) throws MethodNotSupportedException {
		workflow.action(new OrderArCreateFormAction()).waitUntil(new ModalSuccessAction(new WebCallback() {	
			@Override
			public void callback(WebElement we, WebExchange webExchange) {
				
				// The trade number and securities type are read from the detailTradeNo and
				// detailTypeSecurities elements inside the success modal we, before savedOk is
				// clicked while the modal is still shown.
				webExchange.put("@tradeNo", getTextById(we, "detailTradeNo"));
				webExchange.put("@typeSecurities", getTextById(we, "detailTypeSecurities"));
				// The instruction type is a fixed value stored next to the values read from the
				// page; it does not come from the modal.
				webExchange.put("@instructionTypeId", "9101");
				
				// The screenshot uses the modal's own id attribute, so it follows whichever
				// element ModalSuccessAction handed to the callback.
				captureFullModal(we.getAttribute("id"));
				clickButton("savedOk");
				log.info("Trade No " + webExchange.get("@tradeNo").toString() + " created");
				
			}
		}));
	}

	@Override
	public void reject(Workflow workflow) throws MethodNotSupportedException {
		workflow.action(new OrderArRejectFormAction()).waitUntil(new ModalSuccessAction(new WebCallback() {	
			@Override
			public void callback(WebElement we, WebExchange webExchange) {
				captureFullModal(we.getAttribute("id"));
				clickButton("savedOk");
				log.info("Trade No " + webExchange.get("@tradeNo").toString() + " rejected");
			}
		}));
	}
	
	@Override
	public void approve(Workflow workflow) throws MethodNotSupportedException {
		// This wait names approveSuccess, whereas validate and reject use ModalSuccessAction
		// without a name. Here the callback captures the window rather than the modal.
		workflow.action(new OrderArApproveFormAction()).waitUntil(new ModalSuccessAction("approveSuccess", new WebCallback() {	
			@Override
			public void callback(WebElement we, WebExchange webExchange) {
				captureWindow();
				clickButton("approvedOk");
				log.info("Trade No " + webExchange.get("@tradeNo").toString() + " approved");
			}
		}));
	}

	@Override
	public void check(Workflow workflow) throws MethodNotSupportedException {
		workflow.action(new OrderArCheckFormAction()).waitUntil(new ModalSuccessAction("checkSuccess", new WebCallback() {	
			@Override
			public void callback(WebElement we, WebExchange webExchange) {
				captureWindow();
				clickButton("checkedOk");
				log.info("Trade No " + webExchange.get("@tradeNo").toString() + " checked");
			}
		}));
	}

	@Override
	public void search(Workflow workflow) throws MethodNotSupportedException {
		// search calls no waitUntil, so no callback runs and nothing is captured, dismissed or
		// logged for it.
		workflow.action(new OrderArInquiryFormAction());
	}
}
