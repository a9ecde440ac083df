package app.download.ipc;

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

    /** Sends the day's answers (JSON) and gives back the record items the server made of them. */
    public void getAnswerItems(String answersJson, ResultCallback5<List<ListItem>> callback) {
        callData(ApiPaths.ANSWER_ITEMS, body("answers", answersJson), new TypeToken<List<ListItem>>() {
        }.getType(), callback);
    }
}
