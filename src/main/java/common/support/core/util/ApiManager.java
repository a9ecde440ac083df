package common.support.core.util;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import org.json.JSONArray;

import app.download.ipc.DailyRecord;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServerModule;

/**
 * The record requests of the daily records kept on the server: a day's record fetched, uploaded
 * or deleted.
 */
public final class ApiManager {

    /** The server paths of the record requests. */
    public static final String RECORD_GET = "/record/get";
    public static final String RECORD_UPLOAD = "/record/upload";
    public static final String RECORD_DELETE = "/record/delete";

    private static final ApiManager INSTANCE = new ApiManager();

    private final RecordApi recordService = new RecordApi();

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public RecordApi getRecordService() {
        return recordService;
    }

    /** The day's record on the server. */
    public static final class RecordApi extends ServerModule {

        public void fetchRecord(String day, final OnRecordListener<DailyRecord> listener) {
            callData(RECORD_GET, body("day", day), DailyRecord.class, new ResultCallback5<DailyRecord>() {
                @Override
                public void onSuccess(DailyRecord record) {
                    if (listener != null) {
                        listener.onSuccess(record);
                    }
                }

                @Override
                public void onFailure(RequestFailException e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            });
        }

        public void uploadRecord(String day, String habits, String notes, JSONArray configs,
                                 OnResultListener listener) {
            callData(RECORD_UPLOAD, body("day", day, "habits", habits, "notes", notes, "configs", configs),
                    Object.class, done(listener));
        }

        public void deleteRecord(String day, OnResultListener listener) {
            callData(RECORD_DELETE, body("day", day), Object.class, done(listener));
        }

        private static ResultCallback5<Object> done(final OnResultListener listener) {
            return new ResultCallback5<Object>() {
                @Override
                public void onSuccess(Object result) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(RequestFailException e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            };
        }
    }
}
