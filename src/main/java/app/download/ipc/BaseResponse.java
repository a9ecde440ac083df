package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The frame of an answer of the community server: error_code 0 is success.
 */
public class BaseResponse implements Serializable {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("msg")
    private String msg;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
