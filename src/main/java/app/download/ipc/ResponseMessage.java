package app.download.ipc;

import java.util.List;

/**
 * The push service's answer to a command of the app (type 4105): result and error codes, the
 * request it answers and the account.
 */
public class ResponseMessage extends BaseMessage {
    public static final int TYPE = 4105;
    static final String SEPARATOR = "&";

    private int resultCode;
    private int errorCode;
    private String extra;
    private String requestId;
    private String userAccount;

    @Override
    public int getType() {
        return TYPE;
    }

    /** The values of a command (aliases, tags, days) as one text, joined by SEPARATOR. */
    public static String join(List<?> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Object v : values) {
                if (sb.length() > 0) {
                    sb.append(SEPARATOR);
                }
                sb.append(v);
            }
        }
        return sb.toString();
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        return "ResponseMessage{result=" + resultCode + ", error=" + errorCode + ", request=" + requestId + "}";
    }
}
