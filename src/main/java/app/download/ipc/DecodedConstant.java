/*
 * Returns the result of passing a fixed string through StringCrypto.decryptString.
 */
package app.download.ipc;

public class DecodedConstant {
    public static String getValue() {
        return  StringCrypto.decryptString("VA==");
    }
}
