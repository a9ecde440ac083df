/*
 * Null-safe string checks and a map formatter for logs. isEmpty counts only zero length as empty,
 * while isBlank also counts whitespace-only text, so "  " is blank but not empty.
 */
package app.download.ipc;

import java.util.Map;

/**
 * String checks of the analytics code.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** "k1=v1, k2=v2" for logging; "" for null. */
    public static String mapToString(Map<?, ?> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // The separator goes before every entry except the first, so there is never a trailing
            // comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
