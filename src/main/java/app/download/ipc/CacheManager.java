/*
 * Stores sampled event records as encrypted, serialized files in per-tag folders under the cache
 * directory, and later uploads them in batches, all on one background HandlerThread. The
 * package-level request methods only post messages. MessageHandler then runs writeEvent,
 * processPendingFiles, swapStoredFile or onIdle on the worker looper, so disk and upload work
 * happens one step at a time. processPendingFiles picks the tag folders that are due under their
 * policies and hands them to uploadGroups, which reads each file back, batches entries by type and
 * deletes a file once its batch has been sent. The constructor schedules a repeating alarm
 * broadcast and starts the worker; shutdown quits the worker and cancels the alarm.
 */
package app.download.ipc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * handler and random are set only in startWorker, which the constructor calls, so every other
 * method assumes the constructor has finished.
 */
class CacheManager {

    /**
     * Number of characters getKey appends, so the cached key is always 1024 characters long.
     */
    private final static int KEY_LENGTH = 1024;

    /**
     * When one type's batch reaches this many entries, uploadGroups sends it at once instead of
     * waiting for the final pass, which bounds the entries held in memory per batch.
     */
    private final static long MAX_GROUP_SIZE = 2000;
    /**
     * Pruning in writeEvent starts only when a folder holds at least 1.1 times its policy limit.
     * For example, a limit of 100 prunes at 110 files, so pruning does not run on every write.
     */
    private final static double GROWTH_FACTOR = 1.1;
    /**
     * Message codes that MessageHandler dispatches; each one maps to a single worker-side method.
     */
    private final static int MSG_EVENT = 1;
    private final static int MSG_FLUSH = 0;
    private final static int MSG_SWAP = 2;
    private final static int MSG_IDLE = 3;

    /**
     * Key under which enqueueEvent adds config.getExtra() to each event's value map.
     */
    private final static String MAX_FILES_KEY = StringCrypto.decryptString("");
    /**
     * Tag and name passed to EventTracker3.trackEvent when writeEvent prunes a folder.
     */
    private final static String LOG_TAG = StringCrypto.decryptString("");
    private final static String LOG_NAME = StringCrypto.decryptString("");

    private BaseRetryTask config;
    /**
     * Kept so that scheduleAlarm can cancel a previously registered repeating alarm before it
     * registers a new one.
     */
    private PendingIntent alarmIntent;
    private Handler handler;
    private HandlerThread worker;
    /**
     * Cached result of getKey; it stays null until the first encrypt, decrypt, write or read.
     */
    private String key;

    private Random random;

    /**
     * Request methods must not be called before this returns, since the handler they post to is
     * created in startWorker.
     */
    CacheManager(BaseRetryTask config) {
        this.config = config;
        scheduleAlarm();
        startWorker();
    }

    /**
     * Runs on the worker thread. It samples the event using the path's priority as a percentage
     * and maps the path to a tag folder. If that folder has grown past its policy limit, it prunes
     * it, then writes the entry through a cipher into a new file named by timestamp.
     */
    private void writeEvent(LogEntry entry) {

        int threshold = ConfigLoader.getInstance().getPriority(entry.path);
        String tag = ConfigLoader.getInstance().getValue(entry.path);

        if (EventTracker3.isDebug()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + entry.path + StringCrypto.decryptString("") + threshold + StringCrypto.decryptString("") + tag);
        }

        // nextInt(99) yields 0 to 98. A threshold of 30 keeps draws 0 to 29, about 30 in 99. A
        // threshold of 0 drops every event, and any threshold of 99 or more keeps every event.
        int actual = random.nextInt(99);

        if (actual >= threshold) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + entry.path + StringCrypto.decryptString("") + actual);
            return;
        }

        // Each tag gets its own subfolder. processPendingFiles later uses each subfolder's name as
        // the key for looking up its policy.
        File logs = new File(config.getCacheDir(), tag);

        if (!logs.exists()) {
            logs.mkdirs();
        }

        ConfigLoader.FetchPolicy policy = ConfigLoader.getInstance().getPolicy(tag);

        File[] files = listFiles(logs);
        // A null listing or a limit of zero or less skips pruning entirely.
        if (files != null && policy.timeoutMillis > 0 && policy.timeoutMillis * GROWTH_FACTOR <= files.length) {

            // File names are millisecond timestamps from newTimestampFile. Sorting by path puts
            // the oldest first as long as those timestamps have the same number of digits.
            Arrays.sort(files);
            // The loop deletes extra plus one files, which leaves room for the file about to be
            // written. Example: a limit of 100 with 112 files gives extra 12, so indices 0 to 12
            // (13 files) are deleted, leaving 99 plus the new one.
            long extra = files.length - policy.timeoutMillis;

            for (int i = 0; i <= extra; i++) {
                files[i].delete();
            }

            // The tracking event records the policy name, its limit and how many files were over
            // it.
            Map<String, Object> packet = new HashMap<String, Object>();
            packet.put(StringCrypto.decryptString(""), policy.name);
            packet.put(StringCrypto.decryptString(""), policy.timeoutMillis);
            packet.put(StringCrypto.decryptString(""), extra);
            EventTracker3.trackEvent(LOG_TAG, LOG_NAME, packet);
        }

        // The file is named before any cipher work, so it is created even if building the cipher
        // then fails.
        File file = newTimestampFile(logs);
        ObjectOutputStream output = null;

        try {

            // uploadGroups reads these files back with a cipher built from the same key with mode
            // 2.
            Cipher cipher = CryptoUtil.createCipher(getKey(), 1);

            // Serialization passes through the cipher stream into the file. Closing the outer
            // stream in finally also closes the CipherOutputStream, which is what writes the
            // cipher's final block.
            output = new ObjectOutputStream(new CipherOutputStream(new FileOutputStream(file), cipher));
            output.writeObject(entry);
            output.flush();

        } catch (FileNotFoundException e1) {
            // On any failure the error is reported and nothing is retried; a file that was created
            // stays in the folder.
            ErrorReporter2.reportError(e1);
        } catch (IOException e1) {
            ErrorReporter2.reportError(e1);
        } catch (InvalidKeyException e) {
            ErrorReporter2.reportError(e);
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.reportError(e);
        } catch (NoSuchPaddingException e) {
            ErrorReporter2.reportError(e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    ErrorReporter2.reportError(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void uploadGroups(boolean wifi, ArrayList<File> files, ArrayList<ConfigLoader.FetchPolicy> policies, boolean crashes) {

        // Batch keys are the type plus a separator plus a batch number. counters holds each type's
        // current batch number, starting at 1.
        Map<String, Pair<ArrayList<LogEntry>, ArrayList<File>>> groups = new HashMap<String, Pair<ArrayList<LogEntry>, ArrayList<File>>>();
        Map<String, Integer> counters = new HashMap<String, Integer>();

        for (File dir : files) {

            for (File file : listFiles(dir)) {

                ObjectInputStream input = null;

                try {

                    // A fresh cipher is built for each file, because a cipher's state is used up
                    // by one stream.
                    Cipher cipher = CryptoUtil.createCipher(getKey(), 2);

                    LogEntry entry = null;
                    ObjectInputStream encrypted = null;

                    // Failures in this decrypting read are reported and leave entry null, so the
                    // plain read below is tried next.
                    try {
                        encrypted = new ObjectInputStream(new CipherInputStream(new FileInputStream(file), cipher));
                        entry = (LogEntry) encrypted.readObject();
                    } catch (IOException e) {
                        ErrorReporter2.reportError(e);
                    } catch (ClassNotFoundException e) {
                        ErrorReporter2.reportError(e);
                    } finally {
                        if (encrypted != null) {
                            try {
                                encrypted.close();
                            } catch (IOException e) {
                                ErrorReporter2.reportError(e);
                            }
                        }
                    }

                    // Fall back to reading the file unencrypted
                    if (entry == null) {
                        input = new ObjectInputStream(new FileInputStream(file));
                        // If this read fails too, the exception lands in the outer catches, so the
                        // file is skipped and left on disk for a later pass.
                        entry = (LogEntry) input.readObject();
                    }

                    // The first entry seen for a type opens batch 1.
                    if (!counters.containsKey(entry.type)) {
                        counters.put(entry.type, 1);
                    }

                    Pair<ArrayList<LogEntry>, ArrayList<File>> group = groups.get(entry.type + StringCrypto.decryptString("") + counters.get(entry.type));

                    if (group == null) {

                        group = Pair.create(new ArrayList<LogEntry>(), new ArrayList<File>());

                        groups.put(entry.type + StringCrypto.decryptString("") + counters.get(entry.type), group);

                    }

                    group.first.add(entry);
                    group.second.add(file);

                    // Example: the 2000th entry of type A fills batch 1 of A. That batch is sent
                    // and removed from the map, and the counter becomes 2, so the next A entry
                    // opens a new batch.
                    if (group.first.size() >= MAX_GROUP_SIZE) {

                        int value = counters.get(entry.type);

                        UploadTask task = new UploadTask(config, wifi, entry.type, group.first, crashes);

                        // Files are deleted only after a successful send. On failure the batch is
                        // still removed from memory, but its files remain for the next flush.
                        if (task.send()) {

                            for (File doomed : group.second) {
                                doomed.delete();
                            }

                        }

                        groups.remove(entry.type + StringCrypto.decryptString("") + value);
                        value++;
                        counters.put(entry.type, value);

                    }

                } catch (StreamCorruptedException e) {
                    ErrorReporter2.reportError(e);
                } catch (FileNotFoundException e) {
                    ErrorReporter2.reportError(e);
                } catch (IOException e) {
                    ErrorReporter2.reportError(e);
                } catch (ClassNotFoundException e) {
                    ErrorReporter2.reportError(e);
                } catch (RuntimeException e) {
                    ErrorReporter2.reportError(e);
                } catch (Error e) {
                    ErrorReporter2.reportError(e);
                } catch (InvalidKeyException e) {
                    ErrorReporter2.reportError(e);
                } catch (NoSuchAlgorithmException e) {
                    ErrorReporter2.reportError(e);
                } catch (NoSuchPaddingException e) {
                    ErrorReporter2.reportError(e);
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            ErrorReporter2.reportError(e);
                        }
                    }
                }

            }

        }

        // Only the final-pass sends below affect success; sends of full batches made earlier do
        // not.
        boolean success = true;

        for (Map.Entry<String, Pair<ArrayList<LogEntry>, ArrayList<File>>> group : groups.entrySet()) {

            String key = group.getKey();
            // Cutting at the last separator removes the batch number, so the type is recovered
            // even if it contains the separator itself.
            String type = key.substring(0, key.lastIndexOf(StringCrypto.decryptString("")));

            Pair<ArrayList<LogEntry>, ArrayList<File>> value = group.getValue();

            UploadTask task = new UploadTask(config, wifi, type, value.first, crashes);

            boolean result = task.send();

            success &= result;

            if (!result) continue;

            for (File file : value.second) {
                file.delete();
            }

        }

        // If any batch failed, no timestamps are updated, so the same folders stay due at the next
        // flush.
        if (!success) return;

        for (ConfigLoader.FetchPolicy policy : policies) {
            // processPendingFiles reads these timestamps back, keyed by policy name, to decide
            // when a folder is due again.
            PreferenceStore2.getInstance().putGlobalLong(policy.name, System.currentTimeMillis());
        }

    }

    private void onIdle() {

    }

    /**
     * Builds a PendingIntent matching the one scheduleAlarm registered (same action, package and
     * request code 0), so AlarmManager treats them as equal and cancels the alarm. A negative
     * interval means no alarm was set.
     */
    private void cancelAlarm() {

        if (config.getInterval() < 0) return;

        AlarmManager manager = (AlarmManager) config.getContext().getSystemService(StringCrypto.decryptString(""));
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setPackage(config.getContext().getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(config.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pending);

    }

    /**
     * Derives the key once from config.getKeySeed() and caches it. The seed must not be empty.
     * Example: a seed of length 9 gives a starting index of 6, while an empty seed makes charAt
     * throw.
     */
    private String getKey() {
        if (key == null) {

            String value = config.getKeySeed();
            StringBuilder builder = new StringBuilder();

            // The key repeats the seed's character found at two thirds of its length
            int index = value.length() / 3 * 2;
            char offset = value.charAt(index);

            for (int i = 0; i < KEY_LENGTH; i++) {
                builder.append(offset);
                index = (index * offset + offset * offset) % value.length();
            }
            key = builder.toString();
        }
        return key;
    }

    /**
     * Names the file after the current time in milliseconds. If that name is taken, it counts down
     * one millisecond at a time until a name is free, so two writes in the same millisecond still
     * get distinct names.
     */
    private File newTimestampFile(File dir) {

        long value = System.currentTimeMillis();

        while (true) {

            File file = new File(dir, String.valueOf(value--));

            if (!file.exists()) return file;

        }

    }

    /**
     * Creates the worker thread and binds handler to its looper. It then installs an
     * UncaughtHandler whose callback can call this method again after a crash. That call replaces
     * the handler field, so later messages go to the new thread.
     */
    private void startWorker() {

        worker = new HandlerThread(StringCrypto.decryptString(""));
        worker.start();
        handler = new MessageHandler(worker.getLooper());

        // This local variable shadows the handler field; the field keeps the MessageHandler.
        UncaughtHandler handler = new UncaughtHandler(config.getCacheDir().getAbsolutePath(), worker);
        handler.setCallback(new UncaughtHandler.Callback2() {
            @Override
            public void onCrash(boolean restart, String id, Throwable e) {
                if (restart) {
                    startWorker();
                }
                config.reportError(StringCrypto.decryptString("") + restart + " " + id, e);
            }});
        worker.setUncaughtExceptionHandler(handler);

        // random is recreated every time the worker is restarted.
        random = new Random();

    }

    /**
     * Builds the name of the backup copy that swapStoredFile uses; a null name stays null.
     */
    private String withSuffix(String value) {
        if (value == null) return null;
        return value + StringCrypto.decryptString("");
    }

    /**
     * After reporting an OutOfMemoryError from listing a huge folder, it rethrows it as a
     * CacheException with the error as its cause. A null return from listFiles is passed through
     * unchanged.
     */
    private File[] listFiles(File dir) {

        try {
            return dir.listFiles();
        } catch (OutOfMemoryError e) {
            ErrorReporter2.reportError(e);
            CacheException error = new CacheException();
            error.initCause(e);
            throw error;
        }

    }

    /**
     * Registers a repeating RTC alarm that broadcasts a package-scoped intent, first at the
     * current time and then every config.getInterval() milliseconds. A negative interval disables
     * the alarm.
     */
    private void scheduleAlarm() {

        if (config.getInterval() < 0) return;

        AlarmManager manager = (AlarmManager) config.getContext().getSystemService(StringCrypto.decryptString(""));

        if (alarmIntent != null) {
            manager.cancel(alarmIntent);
        }

        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setPackage(config.getContext().getPackageName());
        alarmIntent = PendingIntent.getBroadcast(config.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            // Scheduling failures are reported rather than thrown, so the constructor still goes
            // on to start the worker.
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), config.getInterval(), alarmIntent);
        } catch (Exception e) {
            config.reportError("", e);
            ErrorReporter2.reportError(e);
        }
    }

    /**
     * Replaces the contents of the active log file with those of the given file, first copying the
     * old contents to the backup file. If ConfigLoader cannot reload from the new contents, the
     * backup is copied back and loaded again.
     */
    private void swapStoredFile(File file) {

        if (file == null) return;

        File active = config.getContext().getFileStreamPath(config.getLogFileName());

        if (config.isVerbose()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + active);
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + file);
        }

        // Skipping a swap of the active file with itself keeps the backup from being overwritten.
        if (file.getAbsolutePath().equals(active.getAbsolutePath())) return;

        File temp = config.getContext().getFileStreamPath(withSuffix(config.getLogFileName()));

        if (!temp.exists()) {
            try {
                temp.createNewFile();
            } catch (IOException e) {
                ErrorReporter2.reportError(e);
            }
        }

        // The backup must be taken before the active file is overwritten, because the rollback
        // below restores from it.
        FileUtils2.copyFile(active, temp);

        if (config.isVerbose()) {
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        FileUtils2.copyFile(file, active);

        if (!ConfigLoader.getInstance().reload()) {

            FileUtils2.copyFile(temp, active);

            if (config.isVerbose()) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }

            ConfigLoader.getInstance().reload();
            config.setUploadEnabled(false);
        }

        config.setUploadEnabled(true);

    }

    /**
     * Makes two passes, first over folders whose policy has enabled set to true, then over the
     * rest, and passes the pass flag to uploadGroups as its crashes argument. A folder is due by
     * retry time, by max age or by forced upload; otherwise it becomes due on Wi-Fi once
     * intervalMillis has passed.
     */
    private void processPendingFiles() {

        boolean wifi = NetworkUtil.isWifiConnected(config.getContext());
        long currentTime = System.currentTimeMillis();
        File[] directories = config.getCacheDir().listFiles();

        for (int i = 0; i < 2; i++) {

            boolean high = i == 0;

            ArrayList<File> pending = new ArrayList<File>();
            ArrayList<ConfigLoader.FetchPolicy> fetched = new ArrayList<ConfigLoader.FetchPolicy>();

            ArrayList<File> hipPending = new ArrayList<File>();
            ArrayList<ConfigLoader.FetchPolicy> hipFetched = new ArrayList<ConfigLoader.FetchPolicy>();

            // If listing the cache directory fails, both passes end.
            if (directories == null) return;

            for (File dir : directories) {

                String name = dir.getName();
                ConfigLoader.FetchPolicy policy = ConfigLoader.getInstance().getPolicy(name);

                if (policy.enabled != high) continue;

                if (EventTracker3.isDebug()) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + name + StringCrypto.decryptString("") + policy);
                }

                long lastRetryMillis = PreferenceStore2.getInstance().getGlobalLong(policy.name);
                long lastIntervalMillis = PreferenceStore2.getInstance().getGlobalLong(policy.name);

                // A max age of 0 turns off this check. Example: a max age of 3,600,000 with the
                // last fetch 4,000,000 ms ago marks the folder as expired.
                boolean expired = config.getMaxAgeMillis() != 0 && currentTime - lastRetryMillis > config.getMaxAgeMillis();

                // A negative retryMillis or intervalMillis turns off that trigger.
                if ((policy.retryMillis >= 0 && currentTime - lastRetryMillis > policy.retryMillis) || expired || config.isUploadForced()) {
                    pending.add(dir);
                    fetched.add(policy);
                } else if (policy.intervalMillis >= 0 && wifi && currentTime - lastIntervalMillis > policy.intervalMillis) {
                    hipPending.add(dir);
                    hipFetched.add(policy);
                }

            }

            // When any Wi-Fi-only folder is due, the regular due folders go in the same call with
            // wifi true; otherwise only the regular ones are sent, with wifi false.
            if (!hipPending.isEmpty()) {

                ArrayList<File> files = new ArrayList<File>(hipPending);
                ArrayList<ConfigLoader.FetchPolicy> policies = new ArrayList<ConfigLoader.FetchPolicy>(hipFetched);

                files.addAll(pending);
                policies.addAll(fetched);

                uploadGroups(true, files, policies, high);

            } else if (!pending.isEmpty()) {

                uploadGroups(false, pending, fetched, high);

            }

        }

    }

    /**
     * Carries the enqueueEvent arguments through Message.obj to the worker thread, where value is
     * cast back to a map.
     */
    class CacheRecord {
        String type;
        String path;
        Object value;

        public CacheRecord(String type, String path, Object value) {
            this.type = type;
            this.path = path;
            this.value = value;
        }

    }

    /**
     * Encrypts the platform-default bytes of value and encodes them with ByteCodec.encodeBytes
     * using argument 8. If encryption fails, data stays null and is still passed to the encoder.
     */
    public String encrypt(String value) {

        byte[] data = null;

        try {

            data = CryptoUtil.createCipher(getKey(), 1).doFinal(value.getBytes());

        } catch (Exception e) {
            ErrorReporter2.reportError(e);
        }

        return ByteCodec.encodeBytes(data, 8);
    }

    /**
     * Decrypts bytes that have already been decoded. If decryption fails, data stays null and new
     * String(null) throws a NullPointerException.
     */
    public String decrypt(byte[] value) {

        byte[] data = null;

        try {
            data = CryptoUtil.createCipher(getKey(), 2).doFinal(value);
        } catch (Exception e) {
            ErrorReporter2.reportError(e);
        }

        return new String(data);
    }

    /**
     * Quitting the looper discards the messages still pending, and messages posted afterwards are
     * not delivered.
     */
    void shutdown() {
        worker.quit();
        cancelAlarm();
    }

    void requestSwap(File file) {
        Message message = handler.obtainMessage(MSG_SWAP, file);
        handler.sendMessage(message);
    }

    /**
     * Adds the extra value to the caller's own map. The map is turned into JSON later on the
     * worker, so callers must not change it after this call.
     */
    void enqueueEvent(String type, String path, Map<String, Object> value) {

        if (config.getExtra() >= 0) {
            value.put(MAX_FILES_KEY, config.getExtra());
        }

        Message message = handler.obtainMessage(MSG_EVENT, new CacheRecord(type, path, value));
        handler.sendMessage(message);
    }

    /**
     * Unless the mode is verbose, the flush is instant or no interval is set, the flush is delayed
     * by a random time shorter than one interval. Example: an interval of 60000 gives a delay of 0
     * to 59999 ms.
     */
    void requestFlush(boolean instant) {

        Message message = handler.obtainMessage(MSG_FLUSH);

        if (!config.isVerbose() && !instant && config.getInterval() >= 0) {
            handler.sendMessageDelayed(message, new Random().nextInt((int) config.getInterval()));
            return;
        }

        handler.sendMessage(message);
    }

    /**
     * Uses the same random delay as requestFlush but has no instant option.
     */
    void requestCleanup() {

        Message message = handler.obtainMessage(MSG_IDLE);

        if (!config.isVerbose() && config.getInterval() >= 0) {
            handler.sendMessageDelayed(message, new Random().nextInt((int) config.getInterval()));
            return;
        }

        handler.sendMessage(message);
    }

    /**
     * Runs on the worker looper, so the worker methods execute one at a time in the order their
     * messages arrive.
     */
    class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {

                    case MSG_FLUSH:
                        processPendingFiles();
                        break;

                    case MSG_IDLE:
                        onIdle();
                        break;

                    case MSG_EVENT:
                        CacheRecord record = (CacheRecord) message.obj;
                        LogEntry entry = new LogEntry();
                        entry.type = record.type;
                        entry.path = record.path;
                        @SuppressWarnings("unchecked")
                        Map<String, Object> value = (Map<String, Object>) record.value;
                        // Events whose value map is empty are dropped without being written.
                        if (!value.isEmpty()) {
                            entry.value = new JSONObject(value).toString();
                            writeEvent(entry);
                        }
                        break;

                    case MSG_SWAP:
                        File file = (File) message.obj;
                        swapStoredFile(file);
                        break;

                    default:
                        break;
                }

            } catch (RuntimeException e) {

                // In verbose mode, runtime errors are rethrown and reach the thread's
                // UncaughtHandler; otherwise they are reported and the worker keeps processing
                // messages.
                if (config.isVerbose()) {
                    throw e;
                }

                ErrorReporter2.reportError(e);
            }

        }

    }

}
