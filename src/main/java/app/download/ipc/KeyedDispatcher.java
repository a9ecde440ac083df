/*
 * Queues values under string keys and hands them to one BatchCallback in batches. add stores a
 * value under its key unless an equal value is already stored there. flush passes on every stored
 * value not yet passed on for that key, then marks those values as delivered. Entries are never
 * removed, so a value that was already flushed cannot be queued again under the same key.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyedDispatcher<T> {
    private static final String logTag = StringCrypto.decryptString("");
    /**
     * Per-key lists in insertion order; each Pending records whether flush has already passed its
     * value on.
     */
    private Map<String,List<Pending<T>>> listenersByKey = new HashMap<>();

    @NonNull
    private BatchCallback<T> callback;

    public KeyedDispatcher(@NonNull BatchCallback<T> callback){
        this.callback = callback;
    }
    /**
     * Calls with a null key or a null value are ignored.
     */
    public void add(String key,T t){
        if (t==null||key==null)return;

        List<Pending<T>> tList = listenersByKey.get(key);
        if (tList==null){
            tList = new ArrayList<>();
            listenersByKey.put(key,tList);
        }
        Pending<T> pending = new Pending<>(t,false);
        // contains relies on Pending.equals, which compares only the wrapped value, so a duplicate
        // is rejected even after it has been delivered.
        if (!tList.contains(pending)){
            LogUtils2.info(logTag,StringCrypto.decryptString("") + key + StringCrypto.decryptString("") + t.toString());
            tList.add(pending);
        }

    }
    /**
     * For a key holding A (delivered) and B (new), the callback gets [B]; if nothing is new, it
     * still gets an empty list.
     */
    public void flush(String key){
        if (null==key)return;
        List<Pending<T>> pendingList = listenersByKey.get(key);
        if (pendingList==null)return;
        List<T> tList = new ArrayList<>();
        for (Pending<T> pending:pendingList){
            if (!pending.notified){
                tList.add(pending.value);
                pending.notified = true;
            }
        }

        LogUtils2.info(logTag,StringCrypto.decryptString("") + key + StringCrypto.decryptString("") + tList.toString());
        // Values are marked delivered before the callback runs, so a callback that throws does not
        // get them again on the next flush.
        callback.onValues(key,tList);
    }
    public interface BatchCallback<T>{
        void onValues(String key,List<T> tList);
    }

    static class Pending<T>{
        T value;
        boolean notified;

        Pending(T value, boolean notified) {
            this.value = value;
            this.notified = notified;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Pending<?> pending = (Pending<?>) o;

            // The notified flag is left out, so equality and hashCode both depend only on value.
            return value != null && value.equals(pending.value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }
    }
}
