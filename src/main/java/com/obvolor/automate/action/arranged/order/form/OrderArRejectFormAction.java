/*
 * Rejects one arranged order. submit searches by the mapped trade number and securities type,
 * opens the result from table tbl into the inquiry modal and takes screenshots along the way. The
 * order of waits, search, modal capture and final confirmation matches the sibling approve and
 * check forms, so a change to the shared screen usually has to be made in all three.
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

/**
 * Same search-and-modal steps as the check form, but clicks btnDetailsReject before the
 * confirmYes click.
 */
@MapSerializable(type = MapType.LOCAL)
public class OrderArRejectFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderArRejectFormAction.class);
	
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
		
		// Fixed pause before the search inputs are filled.
		Sleep.wait(3000);
		setInputField("tradeNoInq", getTradeNo());
		selectDropdown("typeLoanInq", getTypeSecurities());
		clickButton("btnSearch");
		Sleep.wait(1000);
		captureFullWindow();
		
		clickTableSearch("tbl");
		captureFullModal("inquiry");
		
		// The reject button is found within the modal element. The confirmation that follows is
		// looked up on the whole page.
		WebElement modal = findElementById("inquiry");
	    clickButton(modal, "btnDetailsReject");
	    captureWindow();
		
		clickButton("confirmYes"); 		

	}

}
