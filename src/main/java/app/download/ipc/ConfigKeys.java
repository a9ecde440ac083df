/*
 * Shared string keys and integer status codes kept as constants. The string keys are produced by
 * StringCrypto.decryptString once, when the class is first loaded.
 */
package app.download.ipc;

public class ConfigKeys {
    /**
     * The sixteen keys are computed during static initialization, so a failure in decryptString
     * would surface as a class initialization error on first use of ConfigKeys.
     */
    public static final String KEY_1 = StringCrypto.decryptString("");
    public static final String KEY_2 = StringCrypto.decryptString("");
    public static final String KEY_3 = StringCrypto.decryptString("");
    public static final String KEY_4 = StringCrypto.decryptString("");
    public static final String KEY_5 = StringCrypto.decryptString("");
    public static final String KEY_6 = StringCrypto.decryptString("");
    public static final String KEY_7 = StringCrypto.decryptString("");
    public static final String KEY_8 = StringCrypto.decryptString("");
    public static final String KEY_9 = StringCrypto.decryptString("");
    public static final String KEY_10 = StringCrypto.decryptString("");
    public static final String KEY_11 = StringCrypto.decryptString("");
    public static final String KEY_12 = StringCrypto.decryptString("");
    public static final String KEY_13 = StringCrypto.decryptString("");
    public static final String KEY_14 = StringCrypto.decryptString("");
    public static final String KEY_15 = StringCrypto.decryptString("");
    public static final String KEY_16 = StringCrypto.decryptString("");

    /**
     * STATUS_OK and STATUS_1000 hold the same value, 1000, and STATUS_ZERO and STATUS_0 both hold
     * 0. A comparison against either name in a pair therefore gives the same result.
     */
    public static final int STATUS_OK = 1000;
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;

    /**
     * The 1000 series has no constant for 1005, and the next value after it is STATUS_1100.
     */
    public static final int STATUS_1000 = 1000;
    public static final int STATUS_1001 = 1001;
    public static final int STATUS_1002 = 1002;
    public static final int STATUS_1003 = 1003;
    public static final int STATUS_1004 = 1004;
    public static final int STATUS_1006 = 1006;

    public static final int STATUS_1100 = 1100;
}
