package app.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small string and date helpers.
 */
public class CommonUtils {

	/**
	 * True for null, "" and text of blanks only.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * A date as "yyyy-MM-dd"; "" for null.
	 */
	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * A date in the given SimpleDateFormat pattern; "" for null.
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null)
			return "";
		// A new formatter on every call, because SimpleDateFormat is not thread-safe. The default
		// locale and time zone apply.
		return new SimpleDateFormat(pattern).format(date);
	}
}
