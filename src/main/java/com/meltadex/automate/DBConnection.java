/*
 * Opens a fresh JDBC connection for every query from the db.url, db.username and db.password
 * settings, and reads only the named columns of each row. The try-with-resources closes the
 * connection, statement and result set on every path. The text variant calls the typed variant
 * with every column typed String, then copies each row into a String array.
 */
package com.meltadex.automate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs queries against the database of the settings db.url, db.username and db.password.
 */
public class DBConnection {

	private static final Logger log = LoggerFactory.getLogger(DBConnection.class);

	/**
	 * Each row gives the named columns as text; null on a database error.
	 */
	public static List<String[]> selectSimpleQuery(String sql, String[] columns) {
		Class<?>[] types = new Class<?>[columns.length];
		// Every column is read as String, so copying the rows into String[] below cannot meet an
		// element of the wrong type.
		Arrays.fill(types, String.class);
		List<Object[]> rows = selectSimpleQuery(sql, columns, types);
		if (rows == null) {
			return null;
		}
		List<String[]> result = new ArrayList<>();
		for (Object[] row : rows) {
			result.add(Arrays.copyOf(row, row.length, String[].class));
		}
		return result;
	}

	/**
	 * Each row gives the named columns read as the given types, a java.util.Date as a timestamp;
	 * null on a database error.
	 */
	public static List<Object[]> selectSimpleQuery(String sql, String[] columns, Class<?>[] types) {
		try (Connection connection = java.sql.DriverManager.getConnection(RunTestApplication.getProperty("db.url"),
				RunTestApplication.getProperty("db.username"), RunTestApplication.getProperty("db.password"));
				Statement statement = connection.createStatement();
				ResultSet resultSet = statement.executeQuery(sql)) {
			List<Object[]> result = new ArrayList<>();
			while (resultSet.next()) {
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					// Date.class is read with getTimestamp because java.sql.Timestamp is a
					// java.util.Date. types must be at least as long as columns, or the loop runs
					// past its end.
					row[i] = types[i] == Date.class ? resultSet.getTimestamp(columns[i])
							: resultSet.getObject(columns[i], types[i]);
				}
				result.add(row);
			}
			return result;
		} catch (SQLException e) {
			// Only the message is logged. Callers must tell null, meaning an error, from an empty
			// list, meaning no rows.
			log.error("Query failed: {}", e.getMessage());
			return null;
		}
	}

}
