/*
 * Opens an arranged order confirmation found by trade number and securities type, presses the
 * modal's btnValidateDetail button and then confirms with confirmYes. Screenshots are taken of the
 * search results, of the inquiry modal and of the window before confirming.
 */
package com.obvolor.automate.action.arranged.orderconf.form;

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
public class OrderArConfCreateFormAction extends WebElementWrapper implements Actionable {
	
	Logger log = LoggerFactory.getLogger(OrderArConfCreateFormAction.class);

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
		log.info("Prepare to input field search " + getTradeNo());
		
		Sleep.wait(3000);
		
		// The trade number goes into the tradeNumber input here, not tradeNoInq, while the type
		// still uses the typeLoanInq dropdown.
		setInputField("tradeNumber", getTradeNo());
		selectDropdown("typeLoanInq", getTypeSecurities());
		clickButton("btnSearch");
		
		Sleep.wait(1000);
		
		captureFullWindow();	
		clickTableSearch("tbl");
		captureFullModal("inquiry");
		// The modal element is fetched so that btnValidateDetail is found inside the inquiry modal
		// rather than anywhere on the page.
		WebElement modal = findElementById("inquiry");
		clickButton(modal, "btnValidateDetail");
		captureWindow();
		clickButton("confirmYes");
	}
	
}
