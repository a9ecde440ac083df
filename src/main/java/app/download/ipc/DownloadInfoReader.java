package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfoReader {

    public static DownloadTaskRecord loadDownloadInfo(long downloadId) {
        SharedPreferences sp = DownloadManagerConfig.getAppContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        long identifier = downloadId;
        DownloadTaskRecord customInfo = null;
        try {
            String downloadInfo = sp.getString(String.valueOf(identifier), "");
            if (!TextUtils.isEmpty(downloadInfo)) {
                customInfo = DownloadTaskRecord.fromJson(new JSONObject(downloadInfo));
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
        return customInfo;
    }
}
