/*
 * Builds analytics events and hands them to PromoTracker.reportEvent, either as a bare action name
 * or as a name plus a map of string parameters. Numbers and booleans are converted to strings
 * before going into the map, with booleans written as "1" or "0". logItems reports one event per
 * list element, logSavedItems replays a list stored as JSON in AppPrefs and then records a send
 * time, and the nested interfaces hold parameter, screen and action name constants for callers.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLogger2 {

    /**
     * The loop index becomes the reported position, so positions start at 0 and follow list order;
     * selected is whether the item's id is in ids, compared through the boxed Long.
     */
    public static void logItems(String screen, @NonNull List<TopicsInterestBean> list, @NonNull ArraySet<Long> ids) {
        for (int i = 0; i < list.size(); i++) {
            logItem(screen, i, list.get(i).id, list.get(i).name, ids.contains(list.get(i).id), list.get(i).clicked);
        }
    }

    private static void logItem(String screen, int position, long id, String name, boolean selected, boolean clicked) {
        // A fresh map per call, so no parameter carries over between events.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(StringCrypto.decryptString(""), screen);
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(position));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(id));
        eventMap.put(StringCrypto.decryptString(""), name);
        // selected and clicked are sent as "1" for true and "0" for false.
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(selected ? 1 : 0));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(clicked ? 1 : 0));
        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
    }

    public static void logSettings(boolean monitoringActive, boolean notificationsEnabled, int limit, long interval, String currentPackageId, boolean gridMode) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(monitoringActive ? "" : ""));
        eventMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(notificationsEnabled ? "" : ""));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(limit));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(interval));
        eventMap.put(StringCrypto.decryptString(""), currentPackageId);
        // The grid parameter is added only when gridMode is true; otherwise the key is absent
        // rather than carrying a false value.
        if (gridMode) eventMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
    }

    public static void logToggle(boolean enabled, int interval, long authId, String packageId) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(enabled ? "" : ""));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(interval));
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(authId));
        eventMap.put(StringCrypto.decryptString(""), packageId);
        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
    }

    public static void logSavedItems() {
        // The replay runs only when AppPrefs.isSendDue() returns false.
        if (!AppPrefs.isSendDue()) {
            try {
                String json = AppPrefs.getPendingListJson();
                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass keeps the List<TopicsInterestBean> element
                    // type at run time, which Gson needs because generics are erased; without it
                    // the elements would not be built as TopicsInterestBean.
                    Type type = new TypeToken<List<TopicsInterestBean>>() {
                    }.getType();
                    List<TopicsInterestBean> itemList = new Gson().fromJson(json, type);
                    // One event per stored item, carrying only its name.
                    for (TopicsInterestBean item : itemList) {
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put(StringCrypto.decryptString(""), item.name);
                        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
                    }
                    // The send time is saved only after every item has been reported; if parsing
                    // or reporting throws partway, it stays unchanged and the whole list is
                    // reported again on the next call.
                    AppPrefs.setLastSendTime(System.currentTimeMillis());
                }
            } catch (Exception e) {
                // Any exception, including malformed JSON, is reported here rather than thrown to
                // the caller.
                ErrorReporter2.report(e);
            }
        }
    }

    public static void logEvent(String actionValue) {
        PromoTracker.reportEvent(actionValue);
    }

    public static void logTimedEvent(String action, String param, long duration) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(StringCrypto.decryptString(""), action);
        eventMap.put(StringCrypto.decryptString(""), param);
        // duration is sent as its decimal digits with no unit attached.
        eventMap.put(StringCrypto.decryptString(""), String.valueOf(duration));
        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
    }

    public static void logTextEvent(String action, String param, String value) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(StringCrypto.decryptString(""), action);
        eventMap.put(StringCrypto.decryptString(""), param);
        eventMap.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportEvent(StringCrypto.decryptString(""), eventMap);
    }

    /**
     * Interface fields are implicitly public static final, so these are constants filled by
     * decryptString when the interface is initialized.
     */
    public interface ParamKeys {
        String PARAM_1 = StringCrypto.decryptString("");
        String PARAM_2 = StringCrypto.decryptString("");
        String PARAM_3 = StringCrypto.decryptString("");
        String PARAM_4 = StringCrypto.decryptString("");
        String PARAM_5 = StringCrypto.decryptString("");
        String PARAM_6 = StringCrypto.decryptString("");
        String PARAM_7 = StringCrypto.decryptString("");
        String PARAM_8 = StringCrypto.decryptString("");
        String PARAM_9 = StringCrypto.decryptString("");
        String PARAM_10 = StringCrypto.decryptString("");
        String PARAM_11 = StringCrypto.decryptString("");
        String PARAM_12 = StringCrypto.decryptString("");
        String PARAM_13 = StringCrypto.decryptString("");
    }

    /**
     * ScreenKeys also inherits every constant declared in EventParams, so those names are
     * reachable through it as well.
     */
    public interface ScreenKeys extends EventParams {
        String SCREEN_1 = StringCrypto.decryptString("");
        String SCREEN_2 = StringCrypto.decryptString("");
        String SCREEN_3 = StringCrypto.decryptString("");
        String SCREEN_4 = StringCrypto.decryptString("");
    }

    public interface ActionKeys {
        String ACTION_1 = StringCrypto.decryptString("");
        String ACTION_2 = StringCrypto.decryptString("");
        String ACTION_3 = StringCrypto.decryptString("");
        String ACTION_4 = StringCrypto.decryptString("");
        String ACTION_5 = StringCrypto.decryptString("");
        String ACTION_6 = StringCrypto.decryptString("");
        String ACTION_7 = StringCrypto.decryptString("");
        String ACTION_8 = StringCrypto.decryptString("");
        String ACTION_9 = StringCrypto.decryptString("");
        String ACTION_10 = StringCrypto.decryptString("");
        String ACTION_11 = StringCrypto.decryptString("");
    }
}
