package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.LamechEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push events received and not yet delivered to the app, kept by event id in memory and in shared
 * preferences (one JSON entry per event) until they are handed over.
 */
public final class EventStore4 {
    private static final String TAG = "EventStore4";
    private static final String PREFS = "lamech_pending_events";
    private static final EventStore4 INSTANCE = new EventStore4();

    private final Map<String, LamechEvent> pending = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    private EventStore4() {
    }

    public static EventStore4 getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = Lamech.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the stored events back into memory. */
    public synchronized void load() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                try {
                    LamechEvent event = gson.fromJson((String) entry.getValue(), LamechEvent.class);
                    if (event != null) {
                        pending.put(entry.getKey(), event);
                    }
                } catch (RuntimeException e) {
                    TLog.e(TAG, "bad stored event " + entry.getKey());
                }
            }
        }
    }

    /** Keeps one event given as JSON. */
    public synchronized void store(String eventJson) {
        if (TextUtils.isEmpty(eventJson)) {
            return;
        }
        try {
            put(gson.fromJson(eventJson, LamechEvent.class));
        } catch (RuntimeException e) {
            TLog.e(TAG, "bad event " + e.getMessage());
        }
    }

    /** Keeps the events of a JSON array. */
    public synchronized void storeBatch(String eventsJson) {
        try {
            JsonArray array = new JsonParser().parse(eventsJson).getAsJsonArray();
            for (JsonElement element : array) {
                put(gson.fromJson(element, LamechEvent.class));
            }
        } catch (RuntimeException e) {
            TLog.e(TAG, "bad events " + e.getMessage());
        }
    }

    private void put(LamechEvent event) {
        if (event == null || TextUtils.isEmpty(event.getEventId())) {
            return;
        }
        pending.put(event.getEventId(), event);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(event.getEventId(), gson.toJson(event)).apply();
        }
    }

    public synchronized void remove(String eventId) {
        pending.remove(eventId);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(eventId).apply();
        }
    }

    /** Writes all events in memory to the preferences. */
    public synchronized void flush() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, LamechEvent> entry : pending.entrySet()) {
            editor.putString(entry.getKey(), gson.toJson(entry.getValue()));
        }
        editor.commit();
    }

    public synchronized void clear() {
        pending.clear();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    public synchronized List<LamechEvent> getPendingEvents() {
        return new ArrayList<>(pending.values());
    }

    /** Hands a pending event over for delivery: it leaves the store, and the callback is told. */
    public void sendEvent(String eventId, String eventData, PushManager.SyncCallback callback) {
        boolean known;
        synchronized (this) {
            known = pending.containsKey(eventId);
        }
        if (!known) {
            callback.onFailure();
            return;
        }
        remove(eventId);
        callback.onSuccess();
    }
}
