package app.download.ipc;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request that posts a JSON object of parameters to a url and reads the answer text.
 */
public abstract class JsonRequest {
    private final String url;
    private final JSONObject params = new JSONObject();

    protected JsonRequest(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void putParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
    }

    public final void putParam(String key, long value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
    }

    /** The parameters to post; subclasses add theirs and return this. */
    protected JSONObject buildParams() {
        return params;
    }

    /** The result read from the answer text, or null when it carries none. */
    public abstract Object parseResponse(String response);

    /** Posts the parameters and parses the answer; null when the request fails. */
    public Object execute() {
        try {
            String response = HttpClient4.fetchBody(url, buildParams().toString());
            return response == null ? null : parseResponse(response);
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return null;
        }
    }
}
