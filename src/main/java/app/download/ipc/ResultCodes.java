/*
 * Shared integer result codes and two tag strings. SUCCESS is 0 and the other codes run from 1000
 * to 1006, with no 1005. Both tags are resolved through StringCrypto when the class is loaded.
 */
package app.download.ipc;

public class ResultCodes {

    public static final int SUCCESS = 0;
    public static final int CODE_LOGIN_REQUIRED = 1000;
    public static final int CODE_TOKEN_EXPIRED = 1001;
    public static final int CODE_ACCOUNT_DISABLED = 1002;
    public static final int CODE_PARAM_ERROR = 1003;
    public static final int CODE_NOT_FOUND = 1004;
    public static final int CODE_SERVER_BUSY = 1006;

    public static final String TAG_FIRST = StringCrypto.decryptString("");
    public static final String TAG_SECOND = StringCrypto.decryptString("");
}
