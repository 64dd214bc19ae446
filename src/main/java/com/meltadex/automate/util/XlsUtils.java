/*
 * Turns a POI cell into a plain Java value.
 */
package com.meltadex.automate.util;

import org.apache.poi.ss.usermodel.Cell;

public class XlsUtils {

	/**
	 * Returns a Double for numeric cells and a String for text cells; null, blank and any other
	 * type give null.
	 */
	public static Object getCellValue(Cell cell) {
		if (cell == null) {
			return null;
		} else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			return cell.getNumericCellValue();
		} else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
			// Only "\n" is removed and "\r" stays, so "a\r\nb" becomes "a\rb".
			return cell.getStringCellValue().replace("\n", "");
		} else if (cell.getCellType() == Cell.CELL_TYPE_BLANK) {
			return null;
		}
		// Formula, boolean and error cells also end up here and return null.
		return null;
	}
}
