/*
 * Seven public string constants, each set once at class load from StringCrypto.decryptString.
 */
package app.download.ipc;

public class PrefKeys2 {


    public static final String FIRST_KEY = StringCrypto.decryptString("");

    public static final String SECOND_KEY = StringCrypto.decryptString("");

    public static final String THIRD_KEY = StringCrypto.decryptString("");

    public static final String FOURTH_KEY = StringCrypto.decryptString("");

    public static final String FIFTH_KEY = StringCrypto.decryptString("");

    public static final String SIXTH_KEY = StringCrypto.decryptString("");

    public static final String SEVENTH_KEY = StringCrypto.decryptString("");

}
