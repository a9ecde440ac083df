/*
 * Integer result codes running from -2 to 41, with gaps between 0 and 11 and between 26 and 40.
 * The code gives them no meaning beyond their values, so callers compare a returned int against
 * these fields, and renumbering any field changes what callers match.
 */
package app.download.ipc;

public class ErrorCodes {

    public static final int ERROR_CODE_NEG2 = -2;

    public static final int ERROR_CODE_NEG1 = -1;

    public static final int ERROR_CODE_0 = 0;

    public static final int ERROR_CODE_11 = 11;

    public static final int ERROR_CODE_12 = 12;

    public static final int ERROR_CODE_13 = 13;

    public static final int ERROR_CODE_14 = 14;

    public static final int ERROR_CODE_15 = 15;

    public static final int ERROR_CODE_16 = 16;

    public static final int ERROR_CODE_17 = 17;

    public static final int ERROR_CODE_18 = 18;

    public static final int ERROR_CODE_19 = 19;

    public static final int ERROR_CODE_20 = 20;

    public static final int ERROR_CODE_21 = 21;

    public static final int ERROR_CODE_22 = 22;

    public static final int ERROR_CODE_23 = 23;

    public static final int ERROR_CODE_24 = 24;

    public static final int ERROR_CODE_25 = 25;

    public static final int ERROR_CODE_26 = 26;

    public static final int ERROR_CODE_40 = 40;

    public static final int ERROR_CODE_41 = 41;

    public ErrorCodes() {
    }
}
