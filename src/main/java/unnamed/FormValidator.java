/*
 * Checks whole strings against an e-mail pattern and a mobile-number pattern; matches() needs the
 * entire text to fit, so a leading or trailing space fails.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Checks of the register and profile forms (the patterns of the feedback form).
 */
public class FormValidator {

	private static final Pattern EMAIL = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	/**
	 * Eleven digits: 1, then 3, 5 or 8, then a non-zero digit, then eight more; e.g. 13812345678
	 * matches but 13012345678 does not.
	 */
	private static final Pattern MOBILE = Pattern.compile("1[358][1-9]\\d{8}");

	public static boolean isEmail(String text) {
		return EMAIL.matcher(text).matches();
	}

	public static boolean isMobile(String text) {
		return MOBILE.matcher(text).matches();
	}
}
