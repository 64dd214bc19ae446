/*
 * Approves one arranged order from the search screen. submit types the mapped trade number and
 * securities type into the search inputs and runs the search, opens the hit from table tbl into
 * the inquiry modal, presses the modal's approve button and confirms. Screenshots are taken after
 * the search, of the modal, and just before confirming.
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
public class OrderArApproveFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderArApproveFormAction.class);
	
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
		
		// Fixed pause before the first search input is touched; nothing else waits for the form.
		Sleep.wait(3000);
		setInputField("tradeNoInq", getTradeNo());
		selectDropdown("typeLoanInq", getTypeSecurities());
		clickButton("btnSearch");
		Sleep.wait(1000);
		captureFullWindow();
		
		clickTableSearch("tbl");
		captureFullModal("inquiry");
		
		// btnDetailsApprove is looked up inside the inquiry modal element, while confirmYes below
		// is looked up across the whole page.
		WebElement modal = findElementById("inquiry");
		clickButton(modal, "btnDetailsApprove");
	    captureWindow();
		
		clickButton("confirmYes"); 		

	}

}
