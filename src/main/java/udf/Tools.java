package udf;

public class Tools {
	/**
	 * A null string becomes "", any other string comes back as it is.
	 */
	public static String nullToString(String str) {
		// The result is never null, so callers need no null check.
		return str == null ? "" : str;
	}
}
