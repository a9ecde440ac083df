package app.download.ipc;

/**
 * The mark between a post text's first part (title) and second part (body), as a split pattern.
 * A text without it is all second part.
 */
final class TextSeparator {
    private static final String SEPARATOR = "\u0001";

    private TextSeparator() {
    }

    static String get() {
        return SEPARATOR;
    }
}
