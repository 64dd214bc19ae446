/*
 * Reads the script file, skips blank lines and # lines, and splits each remaining line on
 * whitespace. The first word is dispatched to login, logout, product selection, menu opening, data
 * loading, session clearing or a handler action. Between lines, the code carries the exchange,
 * filled by loadFile and the handlers, and the active menu set by openMenu, which execute
 * requires. Any failure is rethrown as an IllegalStateException naming the line's number and text,
 * so the first bad line ends the run. The WorkflowConfig injected through ContextLoader supplies
 * the menus and their handler classes.
 */
package com.meltadex.automate.workflow;

import com.meltadex.automate.BasicScript;
import com.meltadex.automate.FileReader;
import com.meltadex.automate.Menu;
import com.meltadex.automate.RunTestApplication;
import com.meltadex.automate.RunTestWorkflow;
import com.meltadex.automate.SubmitHandler;
import com.meltadex.automate.WebElementWrapper;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.exception.ScriptInvalidException;
import com.meltadex.automate.util.XlsFileReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a script one line at a time, each line a BasicScript command and its words; the run stops
 * at the first line that fails.
 */
public abstract class RunTestWorkflowExecutable extends WebElementWrapper
		implements RunTestWorkflow, WorkflowConfigAwareness {

	private static final Logger log = LoggerFactory.getLogger(RunTestWorkflowExecutable.class);

	private WorkflowConfig workflowConfig;

	private Path scriptPath;

	/**
	 * One exchange lives across all lines of the script until CLEAR_SESSION empties it.
	 */
	private WebExchange exchange = new WebExchange();

	/**
	 * Null until the first openMenu whose clicks all succeed, and execute refuses to run before
	 * then.
	 */
	private Menu activeMenu;

	@Override
	public void setWorkflowConfig(WorkflowConfig workflowConfig) {
		this.workflowConfig = workflowConfig;
	}

	public void setScriptPath(String scriptPath) {
		// Made absolute, so LOAD_FILE paths resolve next to the script whatever the working
		// directory.
		this.scriptPath = Paths.get(scriptPath).toAbsolutePath();
	}

	/**
	 * Throws an IllegalStateException naming the line that failed and why.
	 */
	@Override
	public void testWorkflow() {
		List<String> lines;
		try {
			lines = Files.readAllLines(scriptPath, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read script " + scriptPath, e);
		}
		// Numbers count from 1 and include skipped lines, so messages point at the real line of
		// the file.
		for (int number = 1; number <= lines.size(); number++) {
			String line = lines.get(number - 1).trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			log.info("Line {}: {}", number, line);
			try {
				// Splitting on runs of whitespace turns "login user   pass" into three words. A
				// trimmed line that is not empty never yields an empty first word.
				runLine(number, line.split("\\s+"));
			} catch (Exception e) {
				// Any exception, checked or not, becomes one IllegalStateException that keeps the
				// original as its cause.
				throw new IllegalStateException("Line " + number + " (" + line + ") failed: " + e, e);
			}
		}
	}

	private void runLine(int number, String[] words) throws Exception {
		// Words are compared exactly, so commands are case-sensitive.
		switch (words[0]) {
		case BasicScript.LOGIN:
			// checkWords returns the same array, so words[2] is in range once it passes.
			login(checkWords(number, words, 3)[1], words[2]);
			break;
		case BasicScript.RELOGIN:
			// RELOGIN clicks logout on the current page before loading the login page again.
			checkWords(number, words, 3);
			logout();
			login(words[1], words[2]);
			break;
		case BasicScript.LOGOUT:
			checkWords(number, words, 1);
			logout();
			break;
		case BasicScript.SELECT_PRODUCT:
			selectDropdown("product", checkWords(number, words, 2)[1]);
			break;
		case BasicScript.OPEN_MENU:
			openMenu(number, checkWords(number, words, 2)[1]);
			break;
		case BasicScript.LOAD_FILE:
			loadFile(scriptPath.resolveSibling(checkWords(number, words, 2)[1]).toFile());
			break;
		case BasicScript.CLEAR_SESSION:
			checkWords(number, words, 1);
			exchange.clear();
			break;
		case BasicScript.EXECUTE:
			execute(number, checkWords(number, words, 2)[1]);
			break;
		default:
			throw new ScriptInvalidException("line " + number + ": unknown command " + words[0]);
		}
	}

	private String[] checkWords(int number, String[] words, int count) throws ScriptInvalidException {
		if (words.length != count) {
			// count includes the command itself: login takes 3 words in all, so a 2-word line
			// reports "login takes 2 words".
			throw new ScriptInvalidException("line " + number + ": " + words[0] + " takes " + (count - 1) + " words");
		}
		return words;
	}

	private void login(String username, String password) {
		String url = RunTestApplication.getProperty("app.url");
		// A value without :// is treated as a local path and turned into a file URI, so app.url
		// may point at a page on disk.
		getDriver().get(url.contains("://") ? url : new File(url).toURI().toString());
		setInputField("username", username);
		setInputField("password", password);
		clickButton("btnLogin");
	}

	private void logout() {
		clickButton("btnLogout");
	}

	private void openMenu(int number, String id) throws ScriptInvalidException {
		Menu menu = workflowConfig.getMenu(id);
		if (menu == null) {
			throw new ScriptInvalidException("line " + number + ": unknown menu " + id);
		}
		// The menu, its submenu and the menu's id are clicked in that order, each after a
		// clickability wait, and activeMenu changes only if all three clicks succeed.
		waitUntil(ExpectedConditions.elementToBeClickable(By.linkText(menu.getMenu()))).click();
		waitUntil(ExpectedConditions.elementToBeClickable(By.linkText(menu.getSubMenu()))).click();
		clickButton(menu.getId());
		activeMenu = menu;
	}

	/**
	 * The first sheet's first data row goes in header to value; every other sheet goes in under
	 * its name as a list of rows.
	 */
	private void loadFile(File file) throws IOException {
		// The try closes the workbook once every sheet has been read.
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				FileReader<Object[]> reader = new XlsFileReader(file, workbook.getSheetAt(i));
				List<WebExchange> rows = new ArrayList<>();
				if (reader.skipHeader()) {
					Object[] header = reader.getHeader();
					while (reader.iterate()) {
						Object[] values = reader.read();
						WebExchange row = new WebExchange();
						// Columns pair up by index up to the shorter of the header and the row. A
						// cell with no header or no value is left out, and a row left empty is
						// dropped.
						for (int c = 0; c < header.length && c < values.length; c++) {
							if (header[c] != null && values[c] != null) {
								row.put(header[c].toString(), values[c]);
							}
						}
						if (!row.isEmpty()) {
							rows.add(row);
						}
					}
				}
				// Releases only the sheet reference; the workbook is closed by the enclosing try.
				reader.close();
				// Later sheets go in under their names as lists, even when empty, replacing any
				// earlier list of that name. The first sheet adds only its first kept row at the
				// top level, overwriting equal keys. For example, headers code and sid over the
				// rows BRW01 X1 and BRW02 X2 put code=BRW01 and sid=X1, and BRW02 is ignored.
				if (i > 0) {
					exchange.put(workbook.getSheetName(i), rows);
				} else if (!rows.isEmpty()) {
					exchange.putAll(rows.get(0));
				}
			}
		}
	}

	private void execute(int number, String action) throws Exception {
		if (activeMenu == null) {
			throw new ScriptInvalidException("line " + number + ": execute before openMenu");
		}
		// A new handler is built for every action, so handlers keep no state between lines. The
		// class needs a no-argument constructor.
		SubmitHandler handler = workflowConfig.getHandler(activeMenu).getDeclaredConstructor().newInstance();
		// The Workflow gets the same exchange object, so values a handler puts are seen by later
		// lines.
		Workflow workflow = new Workflow(activeMenu, exchange);
		switch (action) {
		case BasicScript.VALIDATE:
			handler.validate(workflow);
			break;
		case BasicScript.CHECK:
			handler.check(workflow);
			break;
		case BasicScript.REJECT:
			handler.reject(workflow);
			break;
		case BasicScript.APPROVE:
			handler.approve(workflow);
			break;
		case BasicScript.SEARCH:
			handler.search(workflow);
			break;
		default:
			throw new ScriptInvalidException("line " + number + ": unknown action " + action);
		}
	}

}
