/*
 * Runs end-to-end through RunTestApplication.execute and the shared browser: script mistakes must
 * name their line, a failing modal callback must fail its step, and the sample script must leave
 * the expected records in the page.
 */
package com.obvolor.automate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meltadex.automate.DriverManager;
import com.meltadex.automate.RunTestApplication;
import com.meltadex.automate.WebCallback;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.action.ModalSuccessAction;
import com.meltadex.automate.exception.ScriptInvalidException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebElement;

public class ApplicationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void scriptMistakeStopsTheRunNamingItsLine() throws Exception {
		String[][] scripts = { { "clearSession\nfrobnicate now", "line 2: unknown command frobnicate" },
				{ "# comment\n\nexecute validate", "line 3: execute before openMenu" },
				{ "login onlyUser", "line 1: login takes 2 words" },
				{ "openMenu no-such.menu", "line 1: unknown menu no-such.menu" } };
		for (String[] script : scripts) {
			File file = folder.newFile();
			Files.write(file.toPath(), script[0].getBytes(StandardCharsets.UTF_8));
			try {
				// Every call builds a new workflow, so no active menu carries over from a previous
				// script.
				RunTestApplication.execute(Application.class, new String[] { file.getPath() });
				fail(script[0]);
			} catch (IllegalStateException e) {
				// execute wraps the line's error in an IllegalStateException, and the
				// ScriptInvalidException with the message is its cause.
				assertTrue(e.getCause() instanceof ScriptInvalidException);
				assertEquals(script[1], e.getCause().getMessage());
			}
		}
	}

	@Test
	public void failingSuccessCallbackFailsTheStep() {
		DriverManager.getDefaultDriver().get(new File("stubs/web/index.html").toURI().toString());
		((JavascriptExecutor) DriverManager.getDefaultDriver())
				.executeScript("document.getElementById('checkSuccess').className += ' open';");
		try {
			new ModalSuccessAction("checkSuccess", new WebCallback() {
				@Override
				public void callback(WebElement element, WebExchange exchange) {
					clickButton("checkedOk");
					// The exchange is empty, so get returns null and toString throws a
					// NullPointerException inside the callback. The test expects the action to
					// report this as an IllegalStateException naming the modal.
					exchange.get("@tradeNo").toString();
				}
			}).submit(new WebExchange());
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Modal checkSuccess did not succeed", e.getMessage());
		}
	}

	/**
	 * Runs the sample day and reads back the records the stand-in page stored.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void sampleDayStoresEveryOrderAndConfirmationJob() {
		RunTestApplication.execute(Application.class, new String[] { "stubs/sample/sample.script" });
		// Reads the records back from the page's localStorage through the same driver the workflow
		// used.
		List<Map<String, Object>> orders = (List<Map<String, Object>>) ((JavascriptExecutor) DriverManager
				.getDefaultDriver()).executeScript("return JSON.parse(localStorage.getItem('orders'));");

		List<String> statuses = new ArrayList<>();
		for (Map<String, Object> order : orders) {
			statuses.add(order.get("status") + "/" + order.get("confStatus"));
		}
		// Gives status and confStatus for each record in stored order; null means the record has
		// no confStatus.
		assertEquals("[APPROVED/APPROVED, REJECTED/null, APPROVED/REJECTED, APPROVED/REJECTED]", statuses.toString());

		Map<String, Object> first = orders.get(0);
		// agreementNo must be exactly 32 lowercase hexadecimal characters.
		assertTrue(first.get("agreementNo").toString().matches("[0-9a-f]{32}"));
		// Joining seven fields with spaces checks them all in one assertion, in the order listed.
		assertEquals("BRW01 IDD2234567890 1000 2.5 15/12/2026 YES 130",
				first.get("detailBorrowerCode") + " " + first.get("lenderSid") + " " + first.get("qtyVal") + " "
						+ first.get("feeRate") + " " + first.get("m_BorrowingDate") + " " + first.get("haircutProceed")
						+ " " + first.get("lowerLimit"));
		// online and offline hold the list rows as maps, in the order of their sheets.
		assertEquals("[{instrumentCode=BBRI, quantity=500}, {instrumentCode=TLKM, quantity=800}]",
				first.get("online").toString());
		assertEquals("[{instrumentNo=SBN001}]", first.get("offline").toString());
	}

}
