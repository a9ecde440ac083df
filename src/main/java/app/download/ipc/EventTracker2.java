package app.download.ipc;

import android.content.Context;
import android.util.Log;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

import common.support.core.util.ApiManager;
import common.support.core.util.OnResultListener;

/**
 * Records the app's own analytics events (a setting changed, the period history) under a name
 * with one value; no analytics service is joined, so the events go to the log. An instance is the
 * main screen's sync after sign-in: {@link #load} sends the daily records kept on this device to
 * the signed-in account.
 */
public class EventTracker2 {

    private static final String TAG = "EventTracker2";
    private static final Gson GSON = new Gson();

    private LoadCallback callback;
    private int pending;
    private boolean failed;

    public EventTracker2() {
    }

    public static void logEvent(String event, String value) {
        Log.d(TAG, event + "=" + value);
    }

    public static void track(String event, String value) {
        Log.d(TAG, event + "=" + value);
    }

    /** Sends every daily record kept here to the server; the callback hears when all arrived or one failed. */
    public void load(LoadCallback callback) {
        this.callback = callback;
        failed = false;
        Context context = AppContext.getContext();
        List<RecordRepository> rows = context == null ? null
                : AppDatabase.getOrm(context).query(RecordRepository.class);
        if (rows == null || rows.isEmpty()) {
            finish(null);
            return;
        }
        pending = rows.size();
        for (RecordRepository row : rows) {
            DailyRecord record = row.copy();
            ApiManager.getInstance().getRecordService().uploadRecord(record.getDay(),
                    GSON.toJson(record.getHabits()), record.getNotes(), toJsonArray(record.getConfigsStr()),
                    new OnResultListener() {
                        @Override
                        public void onSuccess() {
                            pending--;
                            if (pending == 0 && !failed) {
                                finish(null);
                            }
                        }

                        @Override
                        public void onFailure(RequestFailException e) {
                            if (!failed) {
                                failed = true;
                                finish(e);
                            }
                        }
                    });
        }
    }

    /** The main screen is gone: results still arriving are no longer reported. */
    public void release() {
        callback = null;
    }

    private void finish(Exception error) {
        LoadCallback target = callback;
        callback = null;
        if (target == null) {
            return;
        }
        if (error == null) {
            target.onSuccess();
        } else {
            target.onError(error);
        }
    }

    private static JSONArray toJsonArray(String json) {
        if (json == null || json.isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
