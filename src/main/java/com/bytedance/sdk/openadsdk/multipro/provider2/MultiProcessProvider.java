/*
 * Lets other processes drive event reporting through one content provider. Each static notify
 * method builds a URI from getBaseUri plus its parameters and calls ContentResolver.getType. In
 * the provider's process, handle() reads the action segment of the path and forwards the data to
 * one of three lazily built singletons: an EventWorker that queues EventRecords, a SettingsManager
 * built as an EventReporter that sends or flushes tagged event lists, and an EventCache that
 * stores or clears JSON payloads. Senders swallow every Throwable and ignore what getType returns,
 * so each call is fire-and-forget, and a missing context or resolver silently drops it.
 */
package com.bytedance.sdk.openadsdk.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.event.model.JsonSource;
import com.bytedance.sdk.openadsdk.event.cache.EventCache;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.eventreport.EventReporter;
import com.bytedance.sdk.openadsdk.eventreport.EventStore;
import com.bytedance.sdk.openadsdk.eventreport.SettingsManager;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider;
import com.bytedance.sdk.openadsdk.multipro.MultiProConfig;
import com.bytedance.sdk.openadsdk.multipro.ParamCodec;
import com.bytedance.sdk.openadsdk.report.BatchDispatcher;
import com.bytedance.sdk.openadsdk.report.DbEventStore;
import com.bytedance.sdk.openadsdk.report.EventRecord;
import com.bytedance.sdk.openadsdk.report.EventWorker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

// Calls from other processes arrive as URIs resolved through getType and are dispatched in handle().
public class MultiProcessProvider implements CrossProcessProvider {
    /**
     * Set by init; handle reaches its services through AppContextHolder and the holder classes
     * below instead.
     */
    private Context context;

    /**
     * Returns early when AppContextHolder has no context; getResolver would also return null in
     * that case.
     */
    public static void notifyInit() {
        if (AppContextHolder.getContext() == null) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            Uri uri = Uri.parse(getBaseUri() + StringCrypto.decryptString(""));
            // getType carries the call: the resolver routes the URI to the provider, where handle
            // runs, and the returned type is discarded.
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    /**
     * Sends data ParamCodec-encoded, so the receiving branch must decode it; a null or empty
     * string sends nothing.
     */
    public static void notifyEncoded(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            String encoded = ParamCodec.encode(data);
            Uri uri = Uri.parse(
                getBaseUri() + StringCrypto.decryptString("") + StringCrypto.decryptString("") + encoded
            );
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    /**
     * Packs a tagged list into one URI and sends nothing when prefix is null or empty or the list
     * is null or empty. handle undoes the packing in three steps: it decodes the list, splits it,
     * and decodes each segment.
     */
    public static void notifyBatch(String prefix, List<String> items, boolean flush) {
        if (TextUtils.isEmpty(prefix) || items == null || items.isEmpty()) return;
        try {
            StringBuilder sb = new StringBuilder();
            for (String item : items) {
                sb.append(ParamCodec.encode(item));
                // A piece follows every item, including the last. On the receiving side
                // String.split drops trailing empty strings and empty decoded items are skipped,
                // so no blank entry arrives.
                sb.append(StringCrypto.decryptString(""));
            }
            String joined = sb.toString();
            // Because the joined string is encoded a second time, the receiver has to decode once
            // before splitting and once again for each segment.
            String encodedList = ParamCodec.encode(joined);
            String query = StringCrypto.decryptString("") + prefix
                    + StringCrypto.decryptString("") + encodedList
                    + StringCrypto.decryptString("") + String.valueOf(flush);
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            Uri uri = Uri.parse(
                getBaseUri() + StringCrypto.decryptString("") + query
            );
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    /**
     * Same shape as notifyEncoded, but data is appended as given, without ParamCodec.encode, so
     * the caller's string enters the URI unchanged.
     */
    public static void notifyRaw(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            Uri uri = Uri.parse(
                getBaseUri() + StringCrypto.decryptString("") + StringCrypto.decryptString("") + data
            );
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    /**
     * Takes no input and, unlike notifyInit, makes no early context check; getResolver returning
     * null covers that case.
     */
    public static void notifyFlush() {
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            Uri uri = Uri.parse(getBaseUri() + StringCrypto.decryptString(""));
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    /**
     * Encodes payload the same way as notifyEncoded before sending; a null or empty payload sends
     * nothing.
     */
    public static void notifyToken(String payload) {
        if (TextUtils.isEmpty(payload)) return;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return;
            String encoded = ParamCodec.encode(payload);
            Uri uri = Uri.parse(
                getBaseUri() + StringCrypto.decryptString("") + StringCrypto.decryptString("") + encoded
            );
            resolver.getType(uri);
        } catch (Throwable e) { }
    }

    @Override
    @NonNull
    public String getName() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Splits the URI path on a StringCrypto pattern and takes index 2 as the action, so the path
     * must yield at least three segments or parts[2] throws. Each branch reads its own query
     * parameters; an action that matches no branch does nothing. It always returns null, so
     * senders get no reply.
     */
    @Override
    public String handle(@NonNull Uri data1) {
        String[] parts = data1.getPath().split(StringCrypto.decryptString(""));
        String action = parts[2];
        if (StringCrypto.decryptString("").equals(action)) {
            Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            // The first use of the EventWorker builds it in EventQueueHolder.
            EventQueueHolder.getInstance().start();
        } else if (StringCrypto.decryptString("").equals(action)) {
            EventRecord event = EventRecord.fromJson(
                ParamCodec.decode(data1.getQueryParameter(StringCrypto.decryptString("")))
            );
            // A payload that fromJson cannot turn into a record arrives as null and is dropped
            // rather than posted.
            if (event != null) {
                EventQueueHolder.getInstance().post(event);
            }
        } else if (StringCrypto.decryptString("").equals(action)) {
            // Only this branch catches Throwable, so a malformed list is dropped here, while
            // errors in the other branches propagate out of handle.
            try {
                String tag = data1.getQueryParameter(StringCrypto.decryptString(""));
                // Boolean.valueOf gives true only for the text true, ignoring case; a missing
                // parameter or any other text gives false.
                boolean flush = Boolean.valueOf(data1.getQueryParameter(StringCrypto.decryptString("")));
                String encodedList = data1.getQueryParameter(StringCrypto.decryptString(""));
                // Example: items a and b are sent as encoded a, piece, encoded b, piece, all
                // encoded again; decoding and splitting gives the two encoded segments, which
                // decode back to a and b.
                String[] segments = ParamCodec.decode(encodedList).split(StringCrypto.decryptString(""));
                // The array is empty only when the decoded text holds nothing but separators, and
                // then sendEvents is skipped. If every segment decodes empty, an empty list is
                // still sent.
                if (segments.length > 0) {
                    List<String> list = new ArrayList<>();
                    for (String s : segments) {
                        String item = ParamCodec.decode(s);
                        if (!TextUtils.isEmpty(item)) {
                            list.add(item);
                        }
                    }
                    SettingsHolder.getInstance().sendEvents(tag, list, flush);
                }
            } catch (Throwable e) { }
        } else if (StringCrypto.decryptString("").equals(action)) {
            String tag = data1.getQueryParameter(StringCrypto.decryptString(""));
            // tag is null when the parameter is absent, and it is passed to flushEvents and logged
            // as is.
            SettingsHolder.getInstance().flushEvents(tag);
            Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + tag);
        } else if (StringCrypto.decryptString("").equals(action)) {
            EventHubHolder.getInstance().clear();
        } else if (StringCrypto.decryptString("").equals(action)) {
            String payload = ParamCodec.decode(data1.getQueryParameter(StringCrypto.decryptString("")));
            if (!TextUtils.isEmpty(payload)) {
                // A payload that is not valid JSON still gets a wrapper, whose json stays null,
                // and that wrapper is put into the cache.
                EventHubHolder.getInstance().put(JsonWrapper.fromString(payload));
            }
        }
        return null;
    }

    @Override
    public void shutdown() { }

    /**
     * The CRUD methods are stubs: update and delete report zero rows, and query and insert return
     * null. All traffic goes through getType and handle.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String where, @Nullable String[] args) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String where, @Nullable String[] args) {
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] cols, @Nullable String where, @Nullable String[] args, @Nullable String order) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * Lazily builds one EventWorker using double-checked locking on a volatile field, with
     * AppContextHolder.class as the lock. The worker gets a DbEventStore, the shared worker
     * thread, default batch settings, and a flush condition.
     */
    static class EventQueueHolder {
        private static volatile EventWorker<EventRecord> instance;

        static EventWorker<EventRecord> getInstance() {
            if (instance == null) {
                synchronized (AppContextHolder.class) {
                    if (instance == null) {
                        instance = new EventWorker<EventRecord>(
                                new DbEventStore(AppContextHolder.getContext()),
                                AppContextHolder.getWorkerThread(), BatchDispatcher.BatchConfig.defaults(),
                                new BatchDispatcher.FlushCondition() {
                                    @Override
                                    public boolean isReady() {
                                        // Checked each time the condition is asked; it reports
                                        // ready only while NetworkUtils2 finds a network.
                                        return NetworkUtils2.isNetworkAvailable(AppContextHolder.getContext());
                                    }
                                }
                        );
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Same double-checked pattern, locking on EventCache.class, and it creates the cache with no
     * arguments.
     */
    static class EventHubHolder {
        private static volatile EventCache instance;

        public static EventCache getInstance() {
            if (instance == null) {
                synchronized (EventCache.class) {
                    if (instance == null) {
                        instance = new EventCache();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Exposes the reporter through the SettingsManager type but builds an EventReporter backed by
     * an EventStore on the app context; locks on SettingsManager.class.
     */
    static class SettingsHolder {
        private static volatile SettingsManager instance;

        public static SettingsManager getInstance() {
            if (instance == null) {
                synchronized (SettingsManager.class) {
                    if (instance == null) {
                        instance = new EventReporter(
                                AppContextHolder.getContext(), new EventStore(AppContextHolder.getContext())
                        );
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Adapts a raw string to JsonSource for EventCache. A parse failure is swallowed and leaves
     * json null, so getJson can return null.
     */
    static class JsonWrapper implements JsonSource {
        JSONObject json;

        private JsonWrapper(String raw) {
            try {
                json = new JSONObject(raw);
            } catch (Throwable e) { }
        }

        private static JsonWrapper fromString(String raw) {
            return new JsonWrapper(raw);
        }

        @Override
        public JSONObject getJson() {
            return json;
        }
    }

    /**
     * Shared by every sender. It returns null when there is no app context or when
     * getContentResolver throws, and callers treat null as a reason to drop the call.
     */
    private static ContentResolver getResolver() {
        try {
            return AppContextHolder.getContext() != null ? AppContextHolder.getContext().getContentResolver() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Joins MultiProConfig.authority with three StringCrypto pieces; each sender appends its
     * action and query to this.
     */
    private static String getBaseUri() {
        return MultiProConfig.authority + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("");
    }
}
