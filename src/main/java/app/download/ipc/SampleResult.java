package app.download.ipc;

import com.google.gson.JsonElement;

/**
 * The result data of an accepted sample upload.
 */
public class SampleResult {
    private final JsonElement data;

    public SampleResult(JsonElement data) {
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }
}
