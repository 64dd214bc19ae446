/*
 * Adds one offline collateral security to the order form that is already open. It opens the
 * offline security panel, picks the instrument by its mapped number, captures the panel and
 * submits it. The parent creation form calls this in list order.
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
public class OrderOfflineCollFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderOfflineCollFormAction.class);

	@MapField(name = "INSTRUMENT_NO")
	private String instrumentNo;

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	@Override
	public void submit(WebExchange webExchange) {

		clickButton("btnAddSecurityOffline");
		// The instrument is chosen through the custom table search in panel
		// detailPanelSecurityOffline, keyed by the mapped instrument number.
		clickCustomTableSearch("detailPanelSecurityOffline", "detailInstrumentCodeOffline", getInstrumentNo());
		captureWindow();
		clickButton("btnSubmitSecurityOffline");
	}
}
