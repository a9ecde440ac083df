/*
 * Returns the first capture group of the first regex match in source, or an empty string when
 * nothing matches.
 */
package app.download.ipc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

	public static String findGroup(String source, String pat) {
		Pattern p = Pattern.compile(pat);
		Matcher m = p.matcher(source);
		if (m.find()) {
			// pat needs at least one capturing group, or group(1) throws
			// IndexOutOfBoundsException.
			return m.group(1);
		}else {
			return "";
		}
	}
}
