/*
 * Stand-in for the dorvabex ad SDK's stream helper (the ad SDK is served by no registry).
 */
package com.dorvabex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ParseUtils {

	/** The stream's whole text as UTF-8, closing it; a read error gives what was read before it. */
	public static String read(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			return out.toString("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
}
