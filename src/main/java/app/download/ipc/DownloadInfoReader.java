package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfoReader {

    public static EventRecord2 loadDownloadInfo(long downloadId) {
        SharedPreferences sp = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        long identifier = downloadId;
        EventRecord2 customInfo = null;
        try {
            String downloadInfo = sp.getString(String.valueOf(identifier), "");
            if (!TextUtils.isEmpty(downloadInfo)) {
                customInfo = EventRecord2.fromJson(new JSONObject(downloadInfo));
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
        return customInfo;
    }
}
