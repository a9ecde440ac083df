package app.download.ipc;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The sampling server's answer: an error code (0 = accepted), a message and the result data.
 */
public class ApiResponse {
    @SerializedName("error_code")
    public int errorCode;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public JsonElement data;

    public SampleResult getParsed() {
        return new SampleResult(data);
    }
}
