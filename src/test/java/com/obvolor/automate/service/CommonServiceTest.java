/*
 * Tests CommonService against rows written once before the class's tests: a SYSTEM_DATE group with
 * two values and one instruction. Every expected value comes from those rows, so changing an
 * insert means changing the matching assertion.
 */
package com.obvolor.automate.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltadex.automate.RunTestApplication;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against the PostgreSQL database that stubs/setup.sh prepares.
 */
public class CommonServiceTest {

	private CommonService service = new CommonService();

	@BeforeClass
	public static void insertRows() throws SQLException {
		// Connects with the same db settings that DBConnection reads.
		try (Connection connection = java.sql.DriverManager.getConnection(RunTestApplication.getProperty("db.url"),
				RunTestApplication.getProperty("db.username"), RunTestApplication.getProperty("db.password"));
				Statement statement = connection.createStatement()) {
			// Clearing the three tables first makes every run start from exactly these rows.
			statement.execute("delete from gen_md_param_value; delete from gen_md_param_group; delete from gen_tx_instruction");
			statement.execute("insert into gen_md_param_group (group_id, group_code) values (1, 'SYSTEM_DATE')");
			PreparedStatement value = connection.prepareStatement(
					"insert into gen_md_param_value (group_id, common_code, common_value) values (1, ?, ?)");
			// Two codes share the group. The expected application date matches the value under
			// code 0, so reading the code 1 value would fail the test.
			value.setString(1, "1");
			value.setString(2, "20000101");
			value.executeUpdate();
			value.setString(1, "0");
			value.setString(2, "20261215");
			value.executeUpdate();
			PreparedStatement instruction = connection.prepareStatement(
					"insert into gen_tx_instruction (description, instruction_type_id, settlement_date) values (?, ?, ?)");
			// The description contains an apostrophe, so the lookup must still find text that
			// holds a quote.
			instruction.setString(1, "CN'001");
			instruction.setString(2, "9101");
			// A time of 15:30 is stored, while the test expects the result cut back to midnight.
			instruction.setTimestamp(3, Timestamp.valueOf("2026-12-17 15:30:00"));
			instruction.executeUpdate();
		}
	}

	private static String text(Date date) {
		// The format includes the time of day, so a leftover hour shows up in the assertion.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	@Test
	public void applicationDateIsTheSystemDateAtMidnight() {
		assertEquals("2026-12-15 00:00:00", text(service.getApplicationDate()));
	}

	@Test
	public void settlementDateIsFoundByContractAndTypeOnly() {
		assertEquals("2026-12-17 00:00:00", text(service.getSettlDateInstruction("CN'001", "9101")));
		// The same contract with another type gives null, so the type takes part in the match.
		assertNull(service.getSettlDateInstruction("CN'001", "9102"));
	}

	@Test
	public void customQueryGivesRowsOrNullOnError() {
		assertEquals("SYSTEM_DATE", service.getCustomQuery("select group_code from gen_md_param_group",
				new String[] { "group_code" }).get(0)[0]);
		// A query on a missing table must give null instead of throwing.
		assertNull(service.getCustomQuery("select nothing from nowhere", new String[] { "nothing" }));
	}

}
