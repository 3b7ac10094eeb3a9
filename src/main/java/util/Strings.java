package util;

/**
 * String joining for the settings request and the builders' messages.
 */
public final class Strings {
	private Strings() {
	}

	public static String concat(String... parts) {
		StringBuilder builder = new StringBuilder();
		for (String part : parts) {
			builder.append(part);
		}
		return builder.toString();
	}

	/**
	 * Returns a builder that already holds prefix, number and suffix, for the caller to go on
	 * appending.
	 */
	public static StringBuilder builder(String prefix, int number, String suffix) {
		StringBuilder builder = new StringBuilder(prefix);
		builder.append(number);
		builder.append(suffix);
		return builder;
	}
}
