/*
 * Fills and submits the arranged-order creation form from mapped string fields. Scalar values go
 * into inputs, dropdowns, lookups and datepickers in a fixed order. Then each online collateral
 * entry and each offline collateral entry runs its own submit against the same page. A screenshot
 * is taken before the form is submitted and confirmed in the saveConfirmationCreate modal. The
 * class is marked RETENTION, whereas the search forms are LOCAL.
 */
package com.obvolor.automate.action.arranged.order.form;

import com.meltadex.automate.Actionable;
import com.meltadex.automate.WebElementWrapper;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.annotation.MapActionList;
import com.meltadex.automate.annotation.MapField;
import com.meltadex.automate.annotation.MapSerializable;
import com.meltadex.automate.annotation.MapType;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MapSerializable(type = MapType.RETENTION)
public class OrderArCreateFormAction extends WebElementWrapper implements Actionable {

	Logger log = LoggerFactory.getLogger(OrderArCreateFormAction.class);
	
	/**
	 * Optional. When it is null or empty, submit generates an agreement number instead.
	 */
	@MapField(name = "REFERENCE_NO")
	private String referenceNo;
	@MapField(name = "BORROWER_CODE")
	private String borrowerCode;
	@MapField(name = "BORROWER_SID")
	private String borrowerSid;
	@MapField(name = "LENDER_CODE")
	private String lenderCode;
	@MapField(name = "LENDER_SID")
	private String lenderSid;
	@MapField(name = "TYPE_LOAN_SECURITIES")
	private String typeLoanSecurities;
	@MapField(name = "INSTRUMENT_CODE")
	private String instrumentCode;
	@MapField(name = "QUANTITY")
	private String quantity;
	@MapField(name = "FEE_RATE")
	private String feeRate;
	@MapField(name = "BORROWING_DATE")
	private String borrowingDate;
	@MapField(name = "REIMBURSEMENT_DATE")
	private String reimbursementDate;
	@MapField(name = "CASH_MARGIN")
	private String cashMargin;
	@MapField(name = "EARLY_RETURN")
	private String earlyReturn;
	/**
	 * The Java name differs from its key. The value mapped under HAIRCUT_COLLATERAL is what fills
	 * the haircutProceed dropdown.
	 */
	@MapField(name = "HAIRCUT_COLLATERAL")
	private String haircutProceed;
	@MapField(name = "PENALTY")
	private String penalty;
	@MapField(name = "PENALTY_RATE")
	private String penaltyRate;
	@MapField(name = "COLLATERAL_RATE")
	private String collateralRate;
	@MapField(name = "UPPER_LIMIT")
	private String upperLimit;
	@MapField(name = "LOWER_LIMIT")
	private String lowerLimit;
	/**
	 * Collateral rows, each a full Actionable driven by this form's submit. Both lists must be
	 * non-null, because submit iterates them directly; an empty list just adds no rows.
	 */
	@MapActionList(name = "ONLINE", clazz = OrderOnlineCollFormAction.class)
	private List<OrderOnlineCollFormAction> listOnlineSecurities;
	@MapActionList(name = "OFFLINE", clazz = OrderOfflineCollFormAction.class)
	private List<OrderOfflineCollFormAction> listOfflineSecurities;

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getBorrowerCode() {
		return borrowerCode;
	}

	public void setBorrowerCode(String borrowerCode) {
		this.borrowerCode = borrowerCode;
	}

	public String getBorrowerSid() {
		return borrowerSid;
	}

	public void setBorrowerSid(String borrowerSid) {
		this.borrowerSid = borrowerSid;
	}

	public String getLenderCode() {
		return lenderCode;
	}

	public void setLenderCode(String lenderCode) {
		this.lenderCode = lenderCode;
	}

	public String getLenderSid() {
		return lenderSid;
	}

	public void setLenderSid(String lenderSid) {
		this.lenderSid = lenderSid;
	}

	public String getTypeLoanSecurities() {
		return typeLoanSecurities;
	}

	public void setTypeLoanSecurities(String typeLoanSecurities) {
		this.typeLoanSecurities = typeLoanSecurities;
	}

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getFeeRate() {
		return feeRate;
	}

	public void setFeeRate(String feeRate) {
		this.feeRate = feeRate;
	}

	public String getBorrowingDate() {
		return borrowingDate;
	}

	public void setBorrowingDate(String borrowingDate) {
		this.borrowingDate = borrowingDate;
	}

	public String getReimbursementDate() {
		return reimbursementDate;
	}

	public void setReimbursementDate(String reimbursementDate) {
		this.reimbursementDate = reimbursementDate;
	}

	public String getCashMargin() {
		return cashMargin;
	}

	public void setCashMargin(String cashMargin) {
		this.cashMargin = cashMargin;
	}

	public String getEarlyReturn() {
		return earlyReturn;
	}

	public void setEarlyReturn(String earlyReturn) {
		this.earlyReturn = earlyReturn;
	}

	public String getHaircutProceed() {
		return haircutProceed;
	}

	public void setHaircutProceed(String haircutProceed) {
		this.haircutProceed = haircutProceed;
	}

	public String getPenalty() {
		return penalty;
	}

	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	public String getPenaltyRate() {
		return penaltyRate;
	}

	public void setPenaltyRate(String penaltyRate) {
		this.penaltyRate = penaltyRate;
	}

	public String getCollateralRate() {
		return collateralRate;
	}

	public void setCollateralRate(String collateralRate) {
		this.collateralRate = collateralRate;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public List<OrderOnlineCollFormAction> getListOnlineSecurities() {
		return listOnlineSecurities;
	}

	public void setListOnlineSecurities(List<OrderOnlineCollFormAction> listOnlineSecurities) {
		this.listOnlineSecurities = listOnlineSecurities;
	}

	public List<OrderOfflineCollFormAction> getListOfflineSecurities() {
		return listOfflineSecurities;
	}

	public void setListOfflineSecurities(List<OrderOfflineCollFormAction> listOfflineSecurities) {
		this.listOfflineSecurities = listOfflineSecurities;
	}

	@Override
	public void submit(WebExchange webExchange) {

		log.info("Prepare to input form field");

		// The fallback is a random UUID with its hyphens stripped. The 36-character text form
		// contains 4 hyphens, so the agreement number becomes 32 hexadecimal characters, different
		// on every run.
		if (getReferenceNo() != null && !getReferenceNo().isEmpty()) {
			setInputField("agreementNo", getReferenceNo());
		} else {
			setInputField("agreementNo", UUID.randomUUID().toString().replace("-", ""));
		}

		// Lookups are filled in this order: borrower, then lender, then instrument. All values are
		// passed exactly as mapped, as strings, with no parsing or validation here.
		selectSimpleLookupSearch("detailBorrowerCode", getBorrowerCode());
		selectSimpleLookupSearch("detailBorrwerSid", getBorrowerSid());
		selectSimpleLookupSearch("detailLenderCode", getLenderCode());
		selectSimpleLookupSearch("lenderSid", getLenderSid());
		selectDropdown("typeLoanSecurities", getTypeLoanSecurities());
		selectSimpleLookupSearch("detailInstrumentCode", getInstrumentCode());
		setInputField("qtyVal", getQuantity());
		setInputField("feeRate", getFeeRate());
		// The dates are handed to the datepicker helper as raw strings. Any format rule comes from
		// the page and the helper, not from this class.
		setDatepickerField("m_BorrowingDate", getBorrowingDate());
		setDatepickerField("m_ReimbursementDate", getReimbursementDate());
		selectDropdown("cashMargin", getCashMargin());
		selectDropdown("earlyReturn", getEarlyReturn());
		selectDropdown("haircutProceed", getHaircutProceed());
		selectDropdown("penalty", getPenalty());
		setInputField("penaltyRate", getPenaltyRate());
		setInputField("collateralRate", getCollateralRate());
		setInputField("upperLimit", getUpperLimit());
		setInputField("lowerLimit", getLowerLimit());

		// Online rows are numbered from 0 in list order, so the third entry gets index 2. Each one
		// uses that index to find its own row in the online securities table after adding it.
		int i = 0;
		for (OrderOnlineCollFormAction e : getListOnlineSecurities()) {
			e.setIndex(i++);
			e.submit(webExchange);
		}

		// Offline rows get no index, because their submit never refers back to a table row.
		for (OrderOfflineCollFormAction e : getListOfflineSecurities()) {
			e.submit(webExchange);
		}

		// The screenshot is taken after every field and collateral row is in place, just before
		// submitting.
		captureFullWindow();

		// After btnSubmit, the confirmation modal is captured, and then confirmYesCreate completes
		// the save.
		clickButton("btnSubmit");
		captureFullModal("saveConfirmationCreate");
		
		clickButton("confirmYesCreate"); 

	}

}
