/*
 * Adds one online collateral security and then sets its quantity. After the instrument is picked
 * and submitted, the row it produced in tblSecurityListOnline is opened by position to enter the
 * quantity. The parent creation form must call setIndex before submit.
 */
package com.obvolor.automate.action.arranged.order.form;

import com.meltadex.automate.Actionable;
import com.meltadex.automate.WebElementWrapper;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.annotation.MapField;
import com.meltadex.automate.annotation.MapSerializable;
import com.meltadex.automate.annotation.MapType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MapSerializable(type = MapType.RETENTION)
public class OrderOnlineCollFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderOnlineCollFormAction.class);

	@MapField(name = "INSTRUMENT_CODE")
	private String instrumentCode;
	@MapField(name = "QUANTITY")
	private String quantity;
	
	/**
	 * Not mapped. Only the parent form sets it, and it stays 0 if setIndex is never called.
	 */
	private int index;

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	@Override
	public void submit(WebExchange webExchange) {
		
		clickButton("btnAddSecurityOnline");
		clickCustomTableSearch("detailPanelSecurityOnline", "detailInstrumentCodeOnline", getInstrumentCode());
		captureWindow();
		clickButton("btnSubmitSecurityOnline");
		
		// The row is chosen by data-index. For index 1 the XPath matches tr[@data-index="1"] and
		// clicks the link inside it. This relies on rows being numbered in the same order the
		// parent submits the entries.
		findElementByXpath("//table[@id=\"tblSecurityListOnline\"]//tbody//tr[@data-index=\""+ index +"\"]//td//a").click();
		
		// The quantity is entered in the row's detail inputs and saved with btnSubmitSecurityInq,
		// separately from the instrument choice above.
		setInputField("detailQtyInq", getQuantity());
		captureWindow();
		clickButton("btnSubmitSecurityInq");
	}
}
