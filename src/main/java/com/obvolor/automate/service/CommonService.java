/*
 * Reads dates for the automation from the database through DBConnection: the application date from
 * the SYSTEM_DATE parameter group, and a settlement date for a contract and instruction type. Both
 * dates have their time of day cleared by setZeroTime, and a raw query pass-through is also
 * offered.
 */
package com.obvolor.automate.service;

import com.meltadex.automate.DBConnection;
import com.meltadex.automate.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonService {

	public Date getApplicationDate() {
		List<String[]> appDateResult = DBConnection
				.selectSimpleQuery(
						"select v.common_value from gen_md_param_group g, gen_md_param_value v where g.group_id=v.group_id and v.common_code='0' and g.group_code='SYSTEM_DATE'",
						new String[] { "common_value" });
		// Only the first row's first column is used, and an empty or null result gives null.
		if (appDateResult != null && !appDateResult.isEmpty()) {
			// The stored value is read as yyyyMMdd text before its time of day is cleared.
			return setZeroTime(DateUtils.parse(appDateResult.get(0)[0], "yyyyMMdd"));
		}
		return null;
	}

	public Date getSettlDateInstruction(String contractNo,
			String instructionTypeId) {
		List<Object[]> settleDateResult = DBConnection
				.selectSimpleQuery(
						"select distinct i.settlement_date from gen_Tx_instruction i where i.description='"
								+ escapeSqlLiteral(contractNo)+"' "
								+ "and i.instruction_type_id = '"
								+ escapeSqlLiteral(instructionTypeId)+"'",
						new String[] { "settlement_date" },
						new Class[] { Date.class });
		// When the query returns several distinct settlement dates, only the first row is kept.
		if (settleDateResult != null && !settleDateResult.isEmpty()) {
			return setZeroTime((Date) settleDateResult.get(0)[0]);
		}
		return null;
	}

	/**
	 * The SQL is passed on unchanged, so the caller must build and quote it.
	 */
	public List<String[]> getCustomQuery(String sql, String[] columns) {
		return DBConnection.selectSimpleQuery(sql, columns);
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSqlLiteral(String value) {
		// Null is returned as null, which string concatenation then writes into the query as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Hour, minute and second are zeroed on a default-time-zone Calendar, milliseconds keep their
	 * value, and a null date is returned as null.
	 */
	private Date setZeroTime(Date date) {
		if (date == null) {
			return date;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		return cal.getTime();
	}
}
