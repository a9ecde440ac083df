/*
 * Pairs serialize, which returns a String, with fillFromJson, which reads a JSONObject.
 */
package app.download.ipc;

import org.json.JSONObject;

public interface JsonConvertible {
    String serialize();

    void fillFromJson(JSONObject json);
}
