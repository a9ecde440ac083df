package zs.sf.id.fm;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a report payload with download segment details.
 */
public class DownloadSegmentReporter {

    public static void report(ReportPayload payload, c chunk
            , a dE, int segF) {
        if (payload == null) return;
        try {
            JSONObject jsonObject = buildReportJson(payload.serialize(), chunk, dE, segF);
            if (jsonObject == null) jsonObject = new JSONObject();
            payload.fillFromJson(jsonObject);
        } catch (Throwable ignored) {
        }
    }

    private static JSONObject buildReportJson(String threadManager, c segment
            , a dE, int segIndex) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            DownloadConfig dInfo = DownloadComponent.getDownloadConfig();
            String dUrl = "", fileName = "", urlPrefix = "";
            int statusCode = 0;
            if (dInfo != null) {
                dUrl = dInfo.getUrl();
                try {
                    if (TextUtils.isDigitsOnly(dUrl)) {
                        long l = Long.valueOf(dUrl);
                        urlPrefix = String.valueOf(l % 100);
                    }
                } catch (Exception exception){
                    ErrorReporter2.cco(exception);
                }
                fileName = dInfo.getFileName();
                statusCode = dInfo.getStatusCode();
            }
            jsonObject.put(StringCrypto.cco(""), threadManager);

            jsonObject.put(StringCrypto.cco(""), fileName);
            jsonObject.put(StringCrypto.cco(""), dUrl);
            jsonObject.put(StringCrypto.cco(""), urlPrefix);
            jsonObject.put(StringCrypto.cco(""), statusCode);
            jsonObject.put(StringCrypto.cco(""), segIndex);
            if (segment != null) {
                jsonObject.put(StringCrypto.cco(""), segment.cce());
                jsonObject.put(StringCrypto.cco(""), segment.ccr());
                jsonObject.put(StringCrypto.cco(""), segment.ccd());
                jsonObject.put(StringCrypto.cco(""), segment.cmk());

                jsonObject.put(StringCrypto.cco(""), segment.coy());
                jsonObject.put(StringCrypto.cco(""), segment.coz());
                jsonObject.put(StringCrypto.cco(""), segment.cob());
                jsonObject.put(StringCrypto.cco(""), segment.ccj() ? 1 : 0);

                jsonObject.put(StringCrypto.cco(""), segment.cmm() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.ccz() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.coo());


                jsonObject.put(StringCrypto.cco(""), segment.cpk());
                jsonObject.put(StringCrypto.cco(""), segment.col() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.coe());


                jsonObject.put(StringCrypto.cco(""), segment.cme());
                jsonObject.put(StringCrypto.cco(""), segment.cmp() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.cok() ? 1 : 0);

                jsonObject.put(StringCrypto.cco(""), segment.ccs() ? 1 : 0);

                jsonObject.put(StringCrypto.cco(""), segment.cmr().ordinal());

                jsonObject.put(StringCrypto.cco(""), segment.cod() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.coh().ordinal());
                jsonObject.put(StringCrypto.cco(""), segment.con() ? 1 : 0);
                jsonObject.put(StringCrypto.cco(""), segment.ccc() != null ? segment.ccc() : "");

                if (segment.cmy() != null) {
                    jsonObject.put(StringCrypto.cco(""), segment.cmy().size());
                    jsonObject.put(StringCrypto.cco(""), segment.cch());
                }

                if (segment.cor() != null) {
                    jsonObject.put(StringCrypto.cco(""), segment.cor().toString());
                }
            }
            if (dE != null) {
                jsonObject.put(StringCrypto.cco(""), dE.a());
                jsonObject.put(StringCrypto.cco(""), dE.b());
            }
        } catch (JSONException e) {
            ErrorReporter2.cco(e);
        }
        return jsonObject;
    }
}
