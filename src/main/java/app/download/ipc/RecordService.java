package app.download.ipc;

import android.support.annotation.NonNull;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import zs.sf.id.fm.ApiPaths;

/**
 * Daily records kept on the server and the question items made from the answers given.
 */
public class RecordService extends ServerModule {

    public void getDailyRecords(String startDate, String endDate, ResultCallback5<List<DailyRecord>> callback) {
        callData(ApiPaths.DAILY_RECORDS, body("start_date", startDate, "end_date", endDate),
                new TypeToken<List<DailyRecord>>() {
                }.getType(), callback);
    }

    public void getAnswerItems(String answersJson, final ResultCallback2 callback) {
        call(ApiPaths.ANSWER_ITEMS, body("answers", answersJson), new RawCallback() {
            @Override
            public void onSuccess(@NonNull String data) {
                if (callback != null) {
                    callback.onResult(data);
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error.getMessage());
                }
            }
        });
    }
}
