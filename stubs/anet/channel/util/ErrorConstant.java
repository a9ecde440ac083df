// Stand-in for the Alibaba awcn network SDK type anet.channel.util.ErrorConstant (not served here): only the members this tree calls. Error codes and their messages.
package anet.channel.util;

import android.util.SparseArray;

public class ErrorConstant {

    public static final int ERROR_NO_NETWORK = -200;
    public static final int ERROR_EXCEPTION = -201;
    public static final int ERROR_REMOTE_CALL_FAIL = -103;
    public static final int ERROR_DATA_LENGTH_NOT_MATCH = -206;
    public static final int ERROR_CONN_TIME_OUT = -400;
    public static final int ERROR_IO_EXCEPTION = -404;
    public static final int ERROR_REQUEST_TIME_OUT = -202;

    private static final SparseArray<String> MESSAGES = new SparseArray<String>();

    static {
        MESSAGES.put(ERROR_NO_NETWORK, "no network");
        MESSAGES.put(ERROR_EXCEPTION, "exception");
        MESSAGES.put(ERROR_REMOTE_CALL_FAIL, "remote call failed");
        MESSAGES.put(ERROR_DATA_LENGTH_NOT_MATCH, "data length does not match");
        MESSAGES.put(ERROR_CONN_TIME_OUT, "connect timeout");
        MESSAGES.put(ERROR_IO_EXCEPTION, "io exception");
        MESSAGES.put(ERROR_REQUEST_TIME_OUT, "request timeout");
        MESSAGES.put(200, "success");
    }

    public static String getErrMsg(int code) {
        String msg = MESSAGES.get(code);
        return msg != null ? msg : "error " + code;
    }
}
