/*
 * Generic reader over a file, with header access, iteration and close.
 */
package com.meltadex.automate;

import java.io.File;

public interface FileReader<T> {

	File getFile();

	boolean skipHeader();

	T getHeader();

	boolean iterate();

	T read();

	void close();

}
