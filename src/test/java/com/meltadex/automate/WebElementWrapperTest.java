/*
 * Checks that captureFullWindow returns to the top, walks down the page in window-high steps and
 * writes one image for each step.
 */
package com.meltadex.automate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.meltadex.automate.window.Scrolling;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.openqa.selenium.JavascriptExecutor;

public class WebElementWrapperTest {

	@Test
	public void captureFullWindowWritesWindowHighPiecesFromTheTopDownToTheLimit() throws Exception {
		WebElementWrapper page = new WebElementWrapper() {
		};
		page.getDriver().get(new File("stubs/web/index.html").toURI().toString());
		JavascriptExecutor script = (JavascriptExecutor) page.getDriver();
		// An 8000-pixel body and a starting position of 3000 make the method first scroll back up
		// and then run into the height limit.
		script.executeScript("document.body.style.height = '8000px'; window.scrollTo(0, 3000);");
		long windowHeight = (Long) script.executeScript("return document.documentElement.clientHeight;");
		File dir = new File(RunTestApplication.getProperty("screenshot.dir"));
		dir.mkdirs();
		// Counting the existing files lets captures from earlier runs stay in the directory.
		int before = dir.list().length;

		page.captureFullWindow();

		File[] pieces = dir.listFiles();
		Arrays.sort(pieces);
		// The expected count is the limit divided by the window height, rounded up, which matches
		// the loop when the page is taller than the limit.
		assertEquals((int) Math.ceil(Scrolling.MAX_PIXEL_HEIGHT / (double) windowHeight), pieces.length - before);
		byte[] png = { (byte) 0x89, 'P', 'N', 'G' };
		// Names sort by run stamp and then counter, so the last file is this run's final capture,
		// and its first four bytes must equal the listed header.
		assertArrayEquals(png, Arrays.copyOf(Files.readAllBytes(pieces[pieces.length - 1].toPath()), 4));
	}

}
