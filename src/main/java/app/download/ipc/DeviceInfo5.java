package app.download.ipc;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The device's language, id and model facts for requests and reports.
 */
public class DeviceInfo5 {

    private DeviceInfo5() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceId() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static JSONObject collect() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("language", getLanguage());
            json.put("device_id", getDeviceId());
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return json;
    }
}
