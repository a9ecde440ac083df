package app.download.ipc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the application's manifest meta-data.
 */
public final class MetaDataUtils {

    private MetaDataUtils() {
    }

    /** All meta-data entries of the application as a JSON object text ("{}" when none). */
    public static String getAllMetaDataString(Context context) {
        JSONObject json = new JSONObject();
        if (context == null) {
            return json.toString();
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    json.put(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            ErrorReporter2.report(e);
        }
        return json.toString();
    }
}
