/*
 * Parses text with a new SimpleDateFormat on every call, so no formatter is shared between
 * threads. Text that does not match is logged as a warning and returned as null instead of
 * throwing.
 */
package com.meltadex.automate.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateUtils {

	private static final Logger log = LoggerFactory.getLogger(DateUtils.class);

	/**
	 * Null, or text that does not match the pattern, gives null.
	 */
	public static Date parse(String value, String pattern) {
		if (value == null) {
			return null;
		}
		try {
			// parse reads from the start of the text and may stop early, so with yyyyMMdd the text
			// 20261215xyz still parses.
			return new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			log.warn("Date {} does not match {}", value, pattern);
			return null;
		}
	}

}
