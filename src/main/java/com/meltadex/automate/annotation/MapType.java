/*
 * Two modes, RETENTION and LOCAL, used by MapSerializable's type attribute.
 */
package com.meltadex.automate.annotation;

public enum MapType {
	RETENTION, LOCAL
}
