/*
 * Holds two key strings, each computed once when the class loads, by StringCrypto.decryptString.
 */
package app.download.ipc;

public class WallConstants {

    public static final String KEY_PRIMARY = StringCrypto.decryptString("");

    public static final String KEY_SECONDARY = StringCrypto.decryptString("");


}
