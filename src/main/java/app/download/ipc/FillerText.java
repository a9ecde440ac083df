package app.download.ipc;

/**
 * The invisible filler character a post's text may carry; text holding only fillers and spaces
 * counts as blank.
 */
public class FillerText {

    private static final String ZERO_WIDTH_SPACE = "\u200B";

    public static String sequence() {
        return ZERO_WIDTH_SPACE;
    }
}
