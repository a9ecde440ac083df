package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

import org.json.JSONObject;

/**
 * Hands a download's status change (and its error, if any) as JSON to the task's event hook.
 */
public final class DownloadStatsReporter {
    private DownloadStatsReporter() {
    }

    public static void report(JsonConvertible hook, c taskInfo, a error, int status) {
        if (hook == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("status", status);
            if (taskInfo != null) {
                json.put("id", taskInfo.cce());
                json.put("name", taskInfo.ccr());
                json.put("cur_bytes", taskInfo.coy());
                json.put("total_bytes", taskInfo.coz());
            }
            if (error != null) {
                json.put("error_code", error.a());
                json.put("error_msg", error.b());
            }
            hook.fillFromJson(json);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
        }
    }
}
