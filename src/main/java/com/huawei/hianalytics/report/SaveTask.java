/*
 * Stores one analytics event in a preference store. The constructors fix the category and
 * timestamp, and for events enabled in ConfigHelper they also take the session id and new-session
 * flag from SessionManager. run writes the event as a DefaultEvent with an encrypted extra. It
 * first checks the total cache limit and reports through EventReporter when the per-event size
 * limit is passed.
 */
package com.huawei.hianalytics.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.config.ConfigHelper;
import com.huawei.hianalytics.config.EventConfig;
import com.huawei.hianalytics.config.SettingsConfig;
import com.huawei.hianalytics.dataguard.CryptoUtil;
import com.huawei.hianalytics.dataguard.PreferenceUtil;
import com.huawei.hianalytics.core.event.DefaultEvent;
import com.huawei.hianalytics.session.SessionManager;
import com.huawei.hianalytics.session.SessionManager2;
import com.huawei.hianalytics.h.Logger;

public class SaveTask
        implements Task {
    private Context context;
    private String eventName;
    private Boolean newSession;
    private String sessionId;
    private long timestamp;
    private String value;
    private String extra;
    /**
     * Initialized by every constructor and then overwritten by the branch it takes.
     */
    private String category;

    public SaveTask(Context context, String eventName, int eventType, String value, String extra, long timestamp) {
        category = StringCrypto.decrypt("");
        this.context = context.getApplicationContext();
        this.eventName = eventName;
        this.value = value;
        this.extra = extra;
        SessionManager2 oneSession = null;
        // Types 1, 2 and 3 each pick a fixed decrypted category without session data. Any other
        // type gets another category and, if enabled for this event, a session.
        switch (eventType) {
            default:
                category = StringCrypto.decrypt("");
                // When the event is not enabled, sessionId and newSession stay null, so the stored
                // event carries no session.
                if (!ConfigHelper.isEnabled(eventName, StringCrypto.decrypt(""))) break;
                oneSession = SessionManager.getInstance().getSession(eventName, timestamp);
                sessionId = oneSession.getSessionId();
                newSession = oneSession.isNewSession();
                break;

            case 1:
                category = StringCrypto.decrypt("");
                break;

            case 2:
                category = StringCrypto.decrypt("");
                break;

            case 3:
                category = StringCrypto.decrypt("");
                break;
        }
        this.timestamp = timestamp;
    }

    @SuppressLint({"ApplySharedPref"})
    private void saveToPrefs() {
        // The total limit is megabytes × 1048576 and the per-event limit is kilobytes × 1024. For
        // example, 5 MB gives 5,242,880 bytes and 64 KB gives 65,536 bytes.
        int sizeLimit = SettingsConfig.getCacheLimitMb() * 1048576;
        int count = EventConfig.getSizeLimitKb(eventName, category) * 1024;
        boolean overSize = PreferenceUtil.isOverSize(context, StringCrypto.decrypt(""), sizeLimit);
        // Over the total limit the event is dropped, and the limit is reported with an empty name
        // and category.
        if (overSize) {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            EventReporter.getInstance().reportEventLimited("", "");
            return;
        }
        SharedPreferences prefs = PreferenceUtil.getPreferences(context, StringCrypto.decrypt(""));
        if (prefs == null) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return;
        }
        DefaultEvent defaultEvent = new DefaultEvent();
        defaultEvent.setValue(value);
        defaultEvent.setExtra(CryptoUtil.encryptWithKey(extra, context));
        defaultEvent.setEventName(eventName);
        defaultEvent.setCategory(category);
        defaultEvent.setTimestamp(String.valueOf(timestamp));
        defaultEvent.setSessionId(sessionId);
        // A missing flag stays null, and otherwise it is stored as the string "true" or "false".
        defaultEvent.setNewSession((newSession == null) ? null : (newSession.booleanValue() + ""));
        defaultEvent.writeTo(prefs);
        // One special event name is checked under its own key, and all others under eventName +
        // separator + category. The check runs after writeTo, so the event that crosses the limit
        // is still stored.
        boolean eventSizeLimited = PreferenceUtil.isLongerThan(prefs, count, StringCrypto.decrypt("").equals(eventName) ? eventName : eventName + StringCrypto.decrypt("") + category);
        if (eventSizeLimited) {
            EventReporter.getInstance().reportEventLimited(eventName, category);
        }
    }

    @Override
    public void run() {
        saveToPrefs();
    }

    /**
     * Used by AnalyticsReporter. Both category assignments use decrypted constants, and the second
     * one is the value that stays. The session is looked up only when the event is enabled in
     * ConfigHelper.
     */
    public SaveTask(Context context, String eventName, String value, String eventExtra, long ts) {
        category = StringCrypto.decrypt("");
        this.context = context.getApplicationContext();
        this.eventName = eventName;
        this.value = value;
        extra = eventExtra;
        category = StringCrypto.decrypt("");
        timestamp = ts;
        if (ConfigHelper.isEnabled(eventName, StringCrypto.decrypt(""))) {
            SessionManager2 oneSession = SessionManager.getInstance().getSession(eventName, ts);
            sessionId = oneSession.getSessionId();
            newSession = Boolean.valueOf(oneSession.isNewSession());
        }
    }
}
