/*
 * Acts as a cursor over one sheet: skipHeader puts the cursor on the first row and reads it as the
 * header, each iterate advances one row, and read returns the values of the current row. Calls
 * must come in that order, because read uses whatever row the cursor holds.
 */
package com.meltadex.automate.util;

import com.meltadex.automate.FileReader;

import java.io.File;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Reads one sheet of an .xls file row by row; each row is its cell values by column.
 */
public class XlsFileReader implements FileReader<Object[]> {

	private File file;

	private Sheet sheet;

	private Object[] header;

	/**
	 * Stays at -1 until skipHeader moves it to the sheet's first row.
	 */
	private int rowIndex = -1;

	public XlsFileReader(File file, Sheet sheet) {
		this.file = file;
		this.sheet = sheet;
	}

	@Override
	public File getFile() {
		return file;
	}

	/**
	 * Reads the first row as the header; false when the sheet is empty.
	 */
	@Override
	public boolean skipHeader() {
		rowIndex = sheet.getFirstRowNum();
		header = sheet.getPhysicalNumberOfRows() == 0 ? null : read();
		return header != null;
	}

	@Override
	public Object[] getHeader() {
		return header;
	}

	@Override
	public boolean iterate() {
		// Advances before comparing, so after a header on row 0 the first call reads row 1, and
		// getLastRowNum itself is still visited.
		return ++rowIndex <= sheet.getLastRowNum();
	}

	@Override
	public Object[] read() {
		Row row = sheet.getRow(rowIndex);
		// A missing row gives an empty array. getLastCellNum is -1 on a row without cells, so it
		// is clamped to 0.
		Object[] values = new Object[row == null ? 0 : Math.max(row.getLastCellNum(), 0)];
		for (int i = 0; i < values.length; i++) {
			values[i] = XlsUtils.getCellValue(row.getCell(i));
		}
		return values;
	}

	/**
	 * The workbook belongs to whoever opened it and is closed there.
	 */
	@Override
	public void close() {
		sheet = null;
	}

}
