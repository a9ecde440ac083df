/*
 * Builds a diagnostic JSON object for a download segment and writes it back into a report payload.
 * report serializes the payload and passes that string to buildReportJson. buildReportJson stores
 * it beside values from DownloadComponent's download config, the segment index, values read from
 * the chunk and values read from dE. The result is then handed to the payload's fillFromJson.
 * Every key comes from StringCrypto.decryptString, and report swallows all failures, so the caller
 * never sees an exception.
 */
package zs.sf.id.fm;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

import org.json.JSONException;
import org.json.JSONObject;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Fills a report payload with download segment details.
 */
public class DownloadSegmentReporter {

    /**
     * Returns at once on a null payload; the try around the whole body discards any Throwable, so
     * a failed report leaves the payload as it was before fillFromJson.
     */
    public static void report(ReportPayload payload, c chunk
            , a dE, int segF) {
        if (payload == null) return;
        try {
            JSONObject jsonObject = buildReportJson(payload.serialize(), chunk, dE, segF);
            // Guarantees fillFromJson always receives an object, even an empty one.
            if (jsonObject == null) jsonObject = new JSONObject();
            payload.fillFromJson(jsonObject);
        } catch (Throwable ignored) {
        }
    }

    /**
     * threadManager receives the payload's serialized string, not a manager object. A
     * JSONException stops filling and returns the object built so far; other exceptions propagate
     * to report, which drops them.
     */
    private static JSONObject buildReportJson(String threadManager, c segment
            , a dE, int segIndex) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            DownloadConfig dInfo = DownloadComponent.getDownloadConfig();
            String dUrl = "", fileName = "", urlPrefix = "";
            // These defaults are written when no download config is available.
            int statusCode = 0;
            if (dInfo != null) {
                dUrl = dInfo.getUrl();
                try {
                    // A numeric url keeps only its last two digits, for example "12345" gives
                    // 12345 % 100 = 45 and so "45". An empty string passes isDigitsOnly, but
                    // Long.valueOf then throws; so does a value too long for a long. The catch
                    // reports either case and leaves urlPrefix as "".
                    if (TextUtils.isDigitsOnly(dUrl)) {
                        long l = Long.valueOf(dUrl);
                        urlPrefix = String.valueOf(l % 100);
                    }
                } catch (Exception exception){
                    ErrorReporter2.report(exception);
                }
                fileName = dInfo.getFileName();
                statusCode = dInfo.getStatusCode();
            }
            jsonObject.put(StringCrypto.decryptString(""), threadManager);

            jsonObject.put(StringCrypto.decryptString(""), fileName);
            jsonObject.put(StringCrypto.decryptString(""), dUrl);
            jsonObject.put(StringCrypto.decryptString(""), urlPrefix);
            jsonObject.put(StringCrypto.decryptString(""), statusCode);
            jsonObject.put(StringCrypto.decryptString(""), segIndex);
            // Without a chunk, only the config fields and the segment index are written.
            if (segment != null) {
                jsonObject.put(StringCrypto.decryptString(""), segment.cce());
                jsonObject.put(StringCrypto.decryptString(""), segment.ccr());
                jsonObject.put(StringCrypto.decryptString(""), segment.ccd());
                jsonObject.put(StringCrypto.decryptString(""), segment.cmk());

                jsonObject.put(StringCrypto.decryptString(""), segment.coy());
                jsonObject.put(StringCrypto.decryptString(""), segment.coz());
                jsonObject.put(StringCrypto.decryptString(""), segment.cob());
                // Booleans are stored as 1 or 0 rather than JSON true or false.
                jsonObject.put(StringCrypto.decryptString(""), segment.ccj() ? 1 : 0);

                jsonObject.put(StringCrypto.decryptString(""), segment.cmm() ? 1 : 0);
                jsonObject.put(StringCrypto.decryptString(""), segment.ccz() ? 1 : 0);
                jsonObject.put(StringCrypto.decryptString(""), segment.coo());


                jsonObject.put(StringCrypto.decryptString(""), segment.cpk());
                jsonObject.put(StringCrypto.decryptString(""), segment.col() ? 1 : 0);
                jsonObject.put(StringCrypto.decryptString(""), segment.coe());


                jsonObject.put(StringCrypto.decryptString(""), segment.cme());
                jsonObject.put(StringCrypto.decryptString(""), segment.cmp() ? 1 : 0);
                jsonObject.put(StringCrypto.decryptString(""), segment.cok() ? 1 : 0);

                jsonObject.put(StringCrypto.decryptString(""), segment.ccs() ? 1 : 0);

                // Ordinals depend on the declaration order of the enum constants, so reordering
                // those enums changes the reported numbers.
                jsonObject.put(StringCrypto.decryptString(""), segment.cmr().ordinal());

                jsonObject.put(StringCrypto.decryptString(""), segment.cod() ? 1 : 0);
                jsonObject.put(StringCrypto.decryptString(""), segment.coh().ordinal());
                jsonObject.put(StringCrypto.decryptString(""), segment.con() ? 1 : 0);
                // JSONObject.put with a null value removes the key, so "" keeps the key present.
                jsonObject.put(StringCrypto.decryptString(""), segment.ccc() != null ? segment.ccc() : "");

                // The size and cch are written only when cmy returns a list.
                if (segment.cmy() != null) {
                    jsonObject.put(StringCrypto.decryptString(""), segment.cmy().size());
                    jsonObject.put(StringCrypto.decryptString(""), segment.cch());
                }

                if (segment.cor() != null) {
                    jsonObject.put(StringCrypto.decryptString(""), segment.cor().toString());
                }
            }
            // dE is optional; its two values are added only when it is given.
            if (dE != null) {
                jsonObject.put(StringCrypto.decryptString(""), dE.a());
                jsonObject.put(StringCrypto.decryptString(""), dE.b());
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return jsonObject;
    }
}
