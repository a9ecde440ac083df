/*
 * Delays the upload of push status records by a random time and keeps them in SharedPreferences so
 * pending ones survive a restart. schedule adds a task with a plan time to the in-memory set and
 * writes it to storage on a single background thread, restore reloads stored tasks, and
 * flushExpired submits due tasks to the AnalyzeDispatcher and deletes them from storage.
 * flushExpired does nothing until restore has run. When no preferences file was chosen for the
 * current process, records are submitted at once and nothing is stored.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.analyze.AnalyzeDispatcher;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.provider.NamedThreadFactory;
import com.daltedex.lamech.common.utils.NetworkUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PushDelayQueue {
    private static final String tag = "";
    private static final String cacheName = StringCrypto.decryptString("");
    private static final String keyName = StringCrypto.decryptString("");
    private static final long maxDelayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long defaultDelayMinutes = 20;
    /**
     * Set by restore; flushExpired waits for it so tasks held only in storage are loaded first.
     */
    private volatile boolean loaded = false;
    /**
     * Prevents overlapping flushes; cleared when a flush finds nothing to send or after its
     * storage removal commits.
     */
    private volatile boolean flushing = false;
    private SharedPreferences prefs;
    private Gson gson;
    private ExecutorService executor;
    /**
     * A copy-on-write set lets flushExpired iterate while schedule adds tasks from other threads.
     */
    private CopyOnWriteArraySet<PushTask> tasks = new CopyOnWriteArraySet<>();

    /**
     * The main process uses the base file name, while another process prefixes it with the part of
     * its name after a separator. If the name lacks that separator, prefs stays null, which every
     * public method treats as having no storage.
     */
    private PushDelayQueue() {
        if (ProcessUtils.isMainProcess(Lamech.getContext())) {
            prefs = Lamech.getContext().getSharedPreferences(keyName, Context.MODE_PRIVATE);
        } else {
            String processName = ProcessUtils.getProcessName(Lamech.getContext());
            if (processName.contains(StringCrypto.decryptString(""))) {
                String postfix = processName.split(StringCrypto.decryptString(""))[1];
                prefs = Lamech.getContext().getSharedPreferences(postfix + StringCrypto.decryptString("") + keyName, Context.MODE_PRIVATE);
            }
        }
        gson = new Gson();
        // One thread runs all storage writes and removals in the order they were submitted.
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(StringCrypto.decryptString("")));
    }

    public static PushDelayQueue getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Stored entries that are not strings, fail to parse or are invalid are skipped.
     */
    public void restore() {
        if (prefs == null) {
            return;
        }
        TLog.d(tag, StringCrypto.decryptString(""));
        Map<String, ?> map = prefs.getAll();
        for (Map.Entry<String, ?> stringEntry : map.entrySet()) {
            if (stringEntry.getValue() instanceof String) {
                PushTask task = null;
                try {
                    task = gson.fromJson((String) stringEntry.getValue(), PushTask.class);
                } catch (Exception e) {
                    continue;
                }
                if (task != null && task.isValid()) {
                    tasks.add(task);
                }
            }
        }
        loaded = true;
        TLog.d(tag, StringCrypto.decryptString("") + tasks.size());
    }

    public void schedule(PushRecord record) {
        if (prefs == null) {
            AnalyzeDispatcher.getInstance().dispatchSubmit(new UploadPushStatusTask(record));
            return;
        }
        // The delay is uniform between 0 and the configured maximum, and a rounded 0 is submitted
        // immediately.
        long delay = randomDelayMillis();
        if (delay <= 0) {
            AnalyzeDispatcher.getInstance().dispatchSubmit(new UploadPushStatusTask(record));
            return;
        }
        TLog.d(tag, StringCrypto.decryptString("") + delay / 1000);

        final PushTask task = new PushTask(System.currentTimeMillis() + delay, record);
        tasks.add(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String taskJson = gson.toJson(task);
                // The key comes from the record's ts and push id hash, so a record with the same
                // key overwrites the earlier stored entry.
                String key = record.toSimpleKey();
                prefs.edit().putString(key, taskJson).commit();
            }
        });
    }

    public void flushExpired() {
        if (prefs == null) {
            return;
        }
        if (!loaded) {
            // wait for restore finished.
            return;
        }
        if (flushing) {
            // ignore. already started flushing.
            return;
        }
        flushing = true;
        final ArrayList<PushTask> expiredTasks = new ArrayList<>();
        final ArrayList<String> keys = new ArrayList<>();

        for (PushTask task : tasks) {
            if (isExpired(task)) {
                expiredTasks.add(task);
                keys.add(task.getRecord().toSimpleKey());
            }
        }
        if (expiredTasks.size() == 0) {
            flushing = false;
            return;
        }
        if (!NetworkUtils.isConnected()) {
            flushing = false;
            return;
        }

        TLog.d(tag, StringCrypto.decryptString("") + expiredTasks.size());
        // Removed from memory before submission so the next flush does not pick them again.
        tasks.removeAll(expiredTasks);
        for (PushTask expiredTask : expiredTasks) {
            AnalyzeDispatcher.getInstance().dispatchSubmit(new UploadPushStatusTask(expiredTask.getRecord()));
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : keys) {
                    editor.remove(key);
                }
                editor.commit();
                // Cleared only after the removal commits, so a new flush cannot start while keys
                // are still being deleted.
                flushing = false;
            }
        });
    }

    private static long randomDelayMillis() {
        // Example: with the default 20 minutes the maximum is 1,200,000 ms, and a random value of
        // 0.25 gives a 300,000 ms delay.
        return Math.round(Math.random() * getDelayMillis());
    }

    private static long getDelayMillis() {
        try {
            // A missing or non-numeric config value falls back to 20 minutes, and a negative value
            // yields a delay that schedule submits at once.
            long minutes = Long.parseLong(Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(defaultDelayMinutes)));
            return TimeUnit.MINUTES.toMillis(minutes);
        } catch (Exception e) {
            return TimeUnit.MINUTES.toMillis(defaultDelayMinutes);
        }
    }

    // a task is due when its plan time has passed or lies implausibly far in the future
    private boolean isExpired(@NonNull PushTask task) {
        long now = System.currentTimeMillis();
        // Example: a plan time 25 hours ahead exceeds the one-day limit and counts as due.
        return (task.getPlanTime() < now) || (task.getPlanTime() - now > maxDelayMillis);
    }

    /**
     * The holder class defers creating the singleton until getInstance first runs.
     */
    static class InstanceHolder {
        private static PushDelayQueue instance = new PushDelayQueue();

        private InstanceHolder() {}
    }
}
