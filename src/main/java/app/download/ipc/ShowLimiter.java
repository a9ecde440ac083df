/*
 * Limits how often something is shown by keeping a JSON record per key in AppPrefs, holding a show
 * count and the last show time. recordShow updates the record after a show; canShow reads it to
 * decide whether another show is allowed. Two times count as the same period when they format to
 * the same date string, so a new period starts the count over. A separate in-memory counter lives
 * on a lazily created instance that callers adjust directly.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ShowLimiter {

    private static ShowLimiter instance;

    public static String KEY_A = StringCrypto.decryptString("");
    public static String KEY_B = StringCrypto.decryptString("");

    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    /**
     * Starts at 3. canShow does not read this field and takes its limit as a parameter.
     */
    public static int maxShowTimes = 3;

    /**
     * Kept only in memory: it is not stored in AppPrefs and starts at zero in each new instance.
     */
    private int showCount = 0;

    public static ShowLimiter getInstance() {
        if (instance == null) {
            instance = new ShowLimiter();
        }
        return instance;
    }

    public void addShowCount(int amount) {
        showCount += amount;
    }

    public void resetShowCount() {
        showCount = 0;
    }

    public int getShowCount() {
        return showCount;
    }


    /**
     * A missing or empty record starts at one show at the current time. A record that fails to
     * parse is reported and left as it was, and one that parses to null is not rewritten.
     */
    public static void recordShow(String key, boolean isHourlyCheck) {
        String json = AppPrefs.getStringValue(key);
        try {
            if (TextUtils.isEmpty(json)) {
                ShowRecord showRecord = new ShowRecord();
                showRecord.showTimes = 1;
                showRecord.lastShowTimeMillis = System.currentTimeMillis();
                AppPrefs.setStringValue(key, JsonUtils.toJson(showRecord));
                return;
            }
            ShowRecord existing = JsonUtils.fromJson(json, ShowRecord.class);
            if (existing != null) {
                String today = DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString(""));
                String lastTime = DateUtils2.formatDate(existing.lastShowTimeMillis, StringCrypto.decryptString(""));
                // Same day: the count grows either way; a new day starts again at one
                if (TextUtils.equals(today, lastTime)) {
                    if (isHourlyCheck && System.currentTimeMillis() - existing.lastShowTimeMillis >= ONE_HOUR_MILLIS) {
                        existing.showTimes++;
                    } else {
                        existing.showTimes++;
                    }
                } else {
                    existing.showTimes = 1;
                }
                // The last show time moves on every recorded show, and this is the time canShow's
                // hourly check measures from.
                existing.lastShowTimeMillis = System.currentTimeMillis();
                AppPrefs.setStringValue(key, JsonUtils.toJson(existing));
            }
        } catch (JsonSyntaxException e) {
            ErrorReporter2.report(e);
        } catch (JsonIOException e) {
            ErrorReporter2.report(e);
        } catch (IOException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * With no stored record, the show is allowed; a record that parses to null refuses it. In the
     * same formatted period, the show is refused once showTimes reaches maxTimes, and with
     * isHourlyCheck also within an hour of the last show. An earlier period always allows it. For
     * example, with maxTimes 3, two shows today and the last 30 minutes ago, the result is true
     * without the hourly check and false with it.
     */
    public static boolean canShow(String key, boolean isHourlyCheck, int maxTimes) {
        String json = AppPrefs.getStringValue(key);
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(json)) {
                ShowRecord existing = JsonUtils.fromJson(json, ShowRecord.class);
                if (existing == null) {
                    return result;
                }

                String today = DateUtils2.formatDate(System.currentTimeMillis(), StringCrypto.decryptString(""));
                String lastTime = DateUtils2.formatDate(existing.lastShowTimeMillis, StringCrypto.decryptString(""));

                // Blocked on the same day once the limit is reached, or within an hour when hourly checking
                if (TextUtils.equals(today, lastTime) &&
                        (isHourlyCheck
                                ? (System.currentTimeMillis() - existing.lastShowTimeMillis < ONE_HOUR_MILLIS
                                || existing.showTimes >= maxTimes)
                                : existing.showTimes >= maxTimes)) {
                    return result;
                }
            }
            // A JSON parse failure skips this assignment, so an unreadable record refuses the
            // show.
            result = true;
        } catch (JsonSyntaxException | JsonIOException e) {
        }
        return result;
    }
}
