/*
 * Returns a random UUID in its standard 36-character lowercase text form, wrapped in braces.
 */
package com.lannolix.android.util;

import java.util.UUID;

/**
 * Generator for GUIDs
 *
 * Generated GUIDs are wrapped in braces, e.g. {5A1CB7B6-F568-11E0-8D09-97B94824019B}
 */
public class GUID {
	public static String randomGUID() {
		return String.format("{%1$s}", UUID.randomUUID().toString());
	}
}
