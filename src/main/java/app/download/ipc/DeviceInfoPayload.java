/*
 * Assembles one JSON object holding device info from DeviceInfo5, details from DeviceUtils for the
 * current application, and the version number 2, under keys taken from decrypted constants.
 */
package app.download.ipc;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoPayload {

    private static final String keyDeviceInfo = StringCrypto.decryptString("");
    private static final String keyAppInfo = StringCrypto.decryptString("");
    public static final String keyVersion = StringCrypto.decryptString("");

    public static JSONObject buildInfoJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(keyDeviceInfo, DeviceInfo5.collect());
            jsonObject.put(keyAppInfo, DeviceUtils.getDeviceInfo(AppHolder.getApplication()));
            // On a JSONException the error is reported and the partly filled object is still
            // returned, so the result is never null.
            jsonObject.put(keyVersion, 2);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }

        return jsonObject;
    }
}
