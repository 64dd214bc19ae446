/*
 * Looks up one arranged order without changing it. submit searches by trade number and securities
 * type, opens the result from table tbl into the inquiry modal, captures it and closes it with the
 * modal's cancel button, so nothing is confirmed.
 */
package com.obvolor.automate.action.arranged.order.form;

import com.meltadex.automate.Actionable;
import com.meltadex.automate.WebElementWrapper;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.annotation.MapField;
import com.meltadex.automate.annotation.MapSerializable;
import com.meltadex.automate.annotation.MapType;
import com.meltadex.automate.util.Sleep;

import org.openqa.selenium.WebElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MapSerializable(type = MapType.LOCAL)
public class OrderArInquiryFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderArInquiryFormAction.class);
	
	@MapField(name = "tradeNo")
	private String tradeNo;
	@MapField(name = "typeSecurities")
	private String typeSecurities;
	
	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTypeSecurities() {
		return typeSecurities;
	}

	public void setTypeSecurities(String typeSecurities) {
		this.typeSecurities = typeSecurities;
	}
	

	@Override
	public void submit(WebExchange webExchange) {
		log.info("Prepare to input search field "+getTradeNo());
		
		Sleep.wait(3000);
		// This screen's trade number input has the id tradeNumber, unlike tradeNoInq on the check,
		// approve and reject forms.
		setInputField("tradeNumber", getTradeNo());
		selectDropdown("typeLoanInq", getTypeSecurities());
		clickButton("btnSearch");
		Sleep.wait(1000);
		captureFullWindow();
		
		clickTableSearch("tbl");
		captureFullModal("inquiry");
		
		// Cancel is looked up inside the inquiry modal. No confirmYes click follows, unlike the
		// forms that act on the order.
		WebElement modal = findElementById("inquiry");
		clickButton(modal, "btn-modal-cancel");

	}

}
