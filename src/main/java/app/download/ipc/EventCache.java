/*
 * Keeps analytics event payloads in files under the app cache and delivers them through
 * CacheUtils.sendCachedEvent. The constructor loads a saved parameter JSON string from private
 * SharedPreferences. It then starts one background pass that replays and clears one cache
 * directory, then parses, sends and deletes line-based files from another. saveParams(JSONObject)
 * writes each new payload to a cache file before trying to send it, and deletes that file only
 * after a successful send. A static lock serializes reads, writes and deletes of those files
 * across threads.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCache {
    /**
     * Supplies the extra-info map that is merged into payloads and handed to every send call.
     */
    private NativeCrashReporter.ExtraInfoProvider settings;
    /**
     * Parameter JSON read from preferences at construction. When it is non-null, sendPending uses
     * it instead of the current extra info.
     */
    private volatile String cachedJson;
    private volatile Context context;
    /**
     * Newest file name seen by the previous sendPending call. When a later call reaches that name,
     * that file and all older ones are skipped without sending, but they are still deleted.
     */
    private String lastFileName = null;
    private SharedPreferences prefs;
    /**
     * Static, so file access is serialized across all instances, not just within one.
     */
    private static final Object lock = new Object();
    /**
     * Set after the parameters are stored, which turns later saveParams() calls into no-ops.
     */
    private volatile boolean saved;
    /**
     * Accepts only names that begin with a fixed decrypted prefix; sendPending uses it to pick its
     * files.
     */
    private static final FilenameFilter fileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return name != null && name.startsWith(StringCrypto.decryptString(""));
        }
    };

    /**
     * Throws IllegalArgumentException if either argument is null. scheduleFlush runs last, so the
     * background pass already sees cachedJson loaded.
     */
    EventCache(Context context, NativeCrashReporter.ExtraInfoProvider settings) {
        if (settings == null || context == null)
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        this.settings = settings;
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        cachedJson = prefs.getString(StringCrypto.decryptString(""), null);
        scheduleFlush();
    }

    /**
     * Stores the extra info only when the map contains a particular decrypted key. Otherwise
     * nothing is written and saved stays false, so a later call can try again. Entries that fail
     * JSON conversion are reported and skipped, and the rest are still saved.
     */
    public void saveParams() {
        if (saved)
            return;
        if (settings.getExtraInfo() != null && settings.getExtraInfo().containsKey(StringCrypto.decryptString(""))) {
            Map<String, Object> extra = settings.getExtraInfo();
            JSONObject json = new JSONObject();
            for (String key : extra.keySet()) {
                try {
                    json.put(key, extra.get(key));
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }
            // apply() writes asynchronously, and cachedJson of this instance is not updated; only
            // a later constructor reads the stored value.
            prefs.edit().putString(StringCrypto.decryptString(""), json.toString()).apply();
            saved = true;
        }
    }

    /**
     * Both passes run one after the other on the shared background executor. Any throwable,
     * including an IOException from resendFiles, ends the task silently, so a failure there also
     * skips sendPending.
     */
    private void scheduleFlush() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    resendFiles();
                    sendPending();
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * Sorts file names in reverse order and sends only the first five. Every file is deleted
     * whether or not its send worked; with eight files, the three lowest-sorting ones are
     * discarded unsent.
     */
    private void resendFiles() throws IOException {
        File dir = new File(CacheUtils.getCacheDir(context), StringCrypto.decryptString(""));
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Collections.reverseOrder());

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (i < 5) {
                try {
                    String raw;
                    // Reading under the lock keeps it from seeing a file that writeFile is still
                    // appending to, or that a send callback is deleting.
                    synchronized (lock) {
                        raw = FileUtils.readFile(file.getAbsolutePath());
                    }
                    CacheUtils.sendCachedEvent(raw, settings.getExtraInfo());
                } catch (Exception ignore) {
                }
            }
            file.delete();
        }
    }

    /**
     * Sends up to five filtered files, highest name first, each rebuilt as a JSON request. Every
     * file the loop reaches is deleted afterwards, sent or not. Files of 16 KiB or more are never
     * parsed.
     */
    private void sendPending() {
        File[] files = null;
        BufferedReader reader = null;
        try {
            files = new File(CacheUtils.getCacheDir(context), StringCrypto.decryptString("")).listFiles(fileFilter);

            if (files != null && files.length > 0) {
                Arrays.sort(files, Collections.reverseOrder());

                // The newest name is recorded before the loop, so this call compares against the
                // previous call's value and the next call compares against this one.
                String skippedFile = this.lastFileName;
                this.lastFileName = files[0].getName();

                int count = files.length;
                // once set, every following (older) file is skipped as well
                boolean skip = false;
                for (int i = 0; i < count; i++) {
                    File file = files[i];
                    // With seven files and no earlier name, indices 0 to 4 are sent and 5 and 6
                    // are skipped. If the previous newest name sits at index 2, only indices 0 and
                    // 1 are sent.
                    if (i >= 5 || skippedFile != null && skippedFile.equals(file.getName())) {
                        skip = true;
                    }
                    StringBuffer segmentBuffer = new StringBuffer();
                    if (!skip && file.length() < 16 * 1024) {
                        try {
                            reader = new BufferedReader(new FileReader(file));
                            String eventName = null;
                            long timestamp = 0;
                            String line;
                            int index = 0;
                            // first line: timestamp, second line: event name, rest: body
                            while ((line = reader.readLine()) != null) {
                                // A first line that is not a number throws into the surrounding
                                // catch, so that file is not sent but is still deleted below.
                                if (index == 0) timestamp = Long.parseLong(line);
                                else if (index == 1) eventName = line;
                                else {
                                    // Every line after the second is kept with a newline and
                                    // trimmed later to form the body.
                                    segmentBuffer.append(line + '\n');
                                }
                                index++;
                            }
                            reader.close();
                            reader = null;

                            JSONObject params = null;
                            // Uses the parameters loaded from preferences when present; otherwise
                            // builds them from the current extra info.
                            if (cachedJson != null) {
                                params = new JSONObject(cachedJson);
                            } else {
                                params = new JSONObject();
                                Map<String, Object> extra = settings.getExtraInfo();
                                for (String key : extra.keySet()) {
                                    Object value = extra.get(key);
                                    params.put(key, value);
                                }
                            }

                            try {
                                JSONObject adImps = new JSONObject();
                                adImps.put(StringCrypto.decryptString(""), params);
                                adImps.put(StringCrypto.decryptString(""), segmentBuffer.toString().trim());
                                adImps.put(StringCrypto.decryptString(""), 1);

                                // The event name is added only when it lacks a particular
                                // decrypted prefix. A 1 or 0 flag below records whether it
                                // contains a particular substring.
                                if (!eventName.startsWith(StringCrypto.decryptString(""))) {
                                    adImps.put(StringCrypto.decryptString(""), eventName);
                                }

                                // Only a positive timestamp is included in the request.
                                if (timestamp > 0)
                                    adImps.put(StringCrypto.decryptString(""), timestamp);

                                if (eventName != null && eventName.contains(StringCrypto.decryptString("")))
                                    adImps.put(StringCrypto.decryptString(""), 1);
                                else
                                    adImps.put(StringCrypto.decryptString(""), 0);
                                String reqBodyJson = adImps.toString();
                                CacheUtils.sendCachedEvent(reqBodyJson, settings.getExtraInfo());
                            } catch (Exception ignore) {
                            }

                        } catch (Exception ignore) {
                        }
                    }
                    // Deletion also covers skipped and oversized files, so the files listed in one
                    // call are normally gone after it.
                    try {
                        file.delete();
                    } catch (Exception ignore) {
                    }
                }
            }
        } catch (Throwable ignore) {
        } finally {
            // Closes a reader still open because the last parse failed before its close() call.
            CacheUtils.closeQuietly(reader);
        }
    }

    /**
     * Ignores null or empty input. Adds the current extra info under a decrypted key, which
     * changes the caller's object. Writes the payload to a file named by the current milliseconds,
     * then sends it in the background and deletes the file only when sendCachedEvent returns true.
     */
    public void saveParams(final JSONObject params) {
        if (params == null || params.length() <= 0) return;
        try {
            JSONObject extraJson = new JSONObject();
            Map<String, Object> extra = settings.getExtraInfo();
            for (String key : extra.keySet()) {
                Object value = extra.get(key);
                extraJson.put(key, value);
            }
            params.put(StringCrypto.decryptString(""), extraJson);
            final String filePath = writeFile(params.toString(), String.valueOf(System.currentTimeMillis()));
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (CacheUtils.sendCachedEvent(params.toString(), settings.getExtraInfo())) {
                        synchronized (lock) {
                            FileUtils.deleteFile(filePath);
                        }
                    }
                }
            });
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns null for empty data or an empty suffix. Since it appends the data plus a newline,
     * two calls within the same millisecond end up in one file.
     */
    private String writeFile(String rawData, String suffix) throws IOException {
        if (TextUtils.isEmpty(rawData) || TextUtils.isEmpty(suffix)) return null;
        File file;
        synchronized (lock) {
            File tempDir = new File(CacheUtils.getCacheDir(context), StringCrypto.decryptString(""));
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            file = new File(tempDir, suffix);
            FileUtils.appendLine(file, rawData);
        }
        return file.getAbsolutePath();
    }
}
