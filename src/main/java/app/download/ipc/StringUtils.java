package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

/**
 * Kotlin's text helpers (kotlin.text startsWith, contains, trim, split) in the form their compiled callers
 * use: after the arguments comes a mask of the arguments left at their defaults (bit 1: ignoreCase, which
 * then is false; bit 2: limit, which then is 0, no limit) and an unused marker.
 */
public final class StringUtils {

    private static final int DEFAULT_IGNORE_CASE = 2;
    private static final int DEFAULT_LIMIT = 4;

    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults, Object unused) {
        boolean ic = (defaults & DEFAULT_IGNORE_CASE) == 0 && ignoreCase;
        return text.regionMatches(ic, 0, prefix, 0, prefix.length());
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults, Object unused) {
        boolean ic = (defaults & DEFAULT_IGNORE_CASE) == 0 && ignoreCase;
        return indexOf(text.toString(), other.toString(), 0, ic) >= 0;
    }

    /** The text without the whitespace at its ends. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /**
     * The parts of {@code text} between the delimiters (at each place the first delimiter that matches there
     * counts), at most {@code limit} parts when a limit is given.
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
                                     int defaults, Object unused) {
        boolean ic = (defaults & DEFAULT_IGNORE_CASE) == 0 && ignoreCase;
        int max = (defaults & DEFAULT_LIMIT) == 0 ? limit : 0;
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int from = 0;
        int pos = 0;
        while (pos <= s.length() && (max == 0 || parts.size() < max - 1)) {
            int hit = -1;
            String matched = null;
            for (String delimiter : delimiters) {
                int at = indexOf(s, delimiter, pos, ic);
                if (at >= 0 && (hit < 0 || at < hit)) {
                    hit = at;
                    matched = delimiter;
                }
            }
            if (hit < 0 || matched.isEmpty()) {
                break;
            }
            parts.add(s.substring(from, hit));
            from = hit + matched.length();
            pos = from;
        }
        parts.add(s.substring(from));
        return parts;
    }

    private static int indexOf(String text, String other, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        for (int i = Math.max(0, from); i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
