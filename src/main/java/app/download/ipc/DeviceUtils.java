package app.download.ipc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app part of the device report: package, version name and version code.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static JSONObject getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        if (context == null) {
            return json;
        }
        try {
            json.put("package", context.getPackageName());
            json.put("version_name", SystemUtils.getVersionName(context));
            json.put("version_code", SystemUtils.getVersionCode(context));
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return json;
    }
}
