/*
 * Marks one arranged order as checked. It uses the same flow as the approve form: search by trade
 * number and securities type, open the result from table tbl into the inquiry modal, press the
 * check button inside that modal, then confirm. Screenshots are taken after the search, of the
 * modal, and before confirming.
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
public class OrderArCheckFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderArCheckFormAction.class);
	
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
		
		// Fixed pause so the search inputs exist before setInputField writes to them.
		Sleep.wait(3000);
		setInputField("tradeNoInq", getTradeNo());
		selectDropdown("typeLoanInq", getTypeSecurities());
		clickButton("btnSearch");
		Sleep.wait(1000);
		captureFullWindow();
		
		clickTableSearch("tbl");
		captureFullModal("inquiry");
		
		// The check button is searched only within the inquiry modal. The confirmation button
		// after it is a page-level id.
		WebElement modal = findElementById("inquiry");
	    clickButton(modal, "btnDetailsCheck");
	    captureWindow();
		
		clickButton("confirmYes"); 		

	}

}
