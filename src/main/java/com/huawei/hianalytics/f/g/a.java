/*
 * Keeps one process-wide instance that produces and caches an id value. The stored id lives in
 * SharedPreferences, and four segment files live in the app's internal files directory. a(String,
 * String) reads or creates the segment files, and e() combines them with b() to form a_10. d()
 * caches a_10, and it is passed to c by every preference write in a(SharedPreferences, String) and
 * by the reads in b(Context). a() lazily loads the id through b(Context) into b_3. a(String, int)
 * replaces that id; when its timing rules allow, it also rewrites the segment files through c()
 * and rebuilds a_10 before storing the new value.
 */
package com.huawei.hianalytics.f.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.download.ipc.StringCrypto;

/**
 * Stores and restores the device ID with file based key segments.
 */
public final class a {

    /**
     * Created once under the class lock in a(Context); contexts passed on later calls are ignored.
     */
    private static a d_4;

    /**
     * The context given to the first a(Context) call, used for every preference lookup in a() and
     * a(String, int).
     */
    private Context c_3;

    /**
     * Initializes the store with the given context.
     *
     * @param context context
     */
    private a(Context context) {
        this.c_3 = context;
        // Captured once, so f() returns the same base directory for every segment path built
        // later.
        e_3 = context.getFilesDir().getPath();
    }

    /**
     * Returns the singleton instance.
     *
     * @param context application context
     * @return singleton instance
     */
    public static a a(Context context) {
        // Locking on the class ensures that concurrent first calls create only a single instance.
        synchronized (a.class) {
            if (d_4 == null) {
                d_4 = new a(context);
            }
            return d_4;
        }
    }

    /**
     * Cached result of e(). While it is empty, d() rebuilds it, which may create segment files on
     * disk.
     */
    private String a_10;

    /**
     * Cached id. It stays empty until a() loads it or a(String, int) assigns a new one.
     */
    private String b_3;

    /**
     * Internal files directory path, returned by f() as the root of all segment paths.
     */
    private String e_3;

    /**
     * Reads file content as a string.
     *
     * @param file file path
     * @return file content
     */
    private String a(File file) {
        byte[] tmpValue;
        String str = "";
        FileInputStream in = null;
        com.huawei.hianalytics.util.a out;
        try {
            in = new FileInputStream(file);
            out = new com.huawei.hianalytics.util.a(1024);

            tmpValue = new byte[1024];
            int ret;
            // Reads in 1024-byte chunks and appends only the ret bytes actually read, so a short
            // final read adds no stale bytes from the previous chunk.
            while ((ret = in.read(tmpValue)) != -1) {
                out.a(tmpValue, ret);
            }
            // An empty file returns the empty string. A missing file and a read error are only
            // logged and also leave the empty string, so callers treat all three as no value.
            if (out.a() == 0) {
                return str;
            }
            str = new String(out.b(), StringCrypto.decryptString(""));
        } catch (FileNotFoundException fnfe) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (IOException ie) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
        }
        return str;
    }

    /**
     * Reads a key file from directory.
     *
     * @param directory  target directory
     * @param segmentKey segment key name
     * @return id string
     */
    private String a(File directory, String segmentKey) {
        // A missing directory returns the empty string without touching the file system; a(String,
        // String) reads that as no stored segment.
        if (!directory.exists()) {
            return "";
        }
        String segmentName = StringCrypto.decryptString("") + segmentKey;
        return a(new File(directory.getPath(), segmentName));
    }

    /**
     * Loads a segment from primary storage or creates it in secondary storage.
     *
     * @param primaryDirName primary directory name
     * @param secondaryDirName secondary directory name
     * @return segment value
     */
    private String a(String primaryDirName, String secondaryDirName) {
        File dir = new File(f() + File.separator + primaryDirName);

        // The primary location is a file inside f()/primaryDirName whose name is built from
        // primaryDirName itself.
        String value = a(dir, primaryDirName);
        File valueFile;
        if (TextUtils.isEmpty(value)) {
            String backupValue = a(
                    new File(f() + File.separator + StringCrypto.decryptString("")
                            + File.separator + secondaryDirName),
                    secondaryDirName);
            // A value that already sits in the backup location is returned as is, with no write.
            if (!TextUtils.isEmpty(backupValue)) {
                return backupValue;
            }

            // Neither location holds a value, so a fresh one from e.b() is generated and written
            // to the backup file below.
            value = e.b();

            File backupDir = new File(f() + File.separator + StringCrypto.decryptString("")
                    + File.separator + secondaryDirName);
            // The directory must exist before writing, because FileOutputStream cannot create
            // missing parent directories; only a successful mkdirs is logged.
            if (!backupDir.exists()) {
                if (backupDir.mkdirs()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
            valueFile = new File(f() + File.separator + StringCrypto.decryptString("")
                    + File.separator + secondaryDirName,
                    StringCrypto.decryptString("") + secondaryDirName);
        } else {
            File oldValueFile = new File(f() + File.separator + primaryDirName);
            // The primary value was found. The primary directory is handed to d.a and then deleted
            // if it is still a directory, and the value is copied to the backup file so later
            // calls find it there.
            d.a(oldValueFile);
            if (oldValueFile.isDirectory()) {
                // File.delete removes a directory only when it is empty; a failure is silent.
                if (oldValueFile.delete()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
            File backupDir = new File(f() + File.separator + StringCrypto.decryptString("")
                    + File.separator + secondaryDirName);
            if (!backupDir.exists()) {
                if (backupDir.mkdirs()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
            valueFile = new File(f() + File.separator + StringCrypto.decryptString("")
                    + File.separator + secondaryDirName,
                    StringCrypto.decryptString("") + secondaryDirName);

        }
        // Write errors are only logged inside b(File, String), so the value is returned even if it
        // was not persisted.
        b(valueFile, value);
        return value;
    }

    /**
     * Writes the encrypted value and timestamp to preferences.
     *
     * @param pref shared preferences
     * @param key  value to store
     */
    private void a(SharedPreferences pref, String key) {
        // The same fresh byte array goes into both c.a calls. b(Context) later splits the stored
        // string back into a Pair and passes its first element, together with d(), to c.b.
        byte[] iv = c.a();
        long currentTime = System.currentTimeMillis();
        String encryptedId = c.a(iv,
                c.a(d(), iv, key));
        g.a(pref, StringCrypto.decryptString(""), encryptedId);
        g.a(pref, StringCrypto.decryptString(""), Long.valueOf(currentTime));
    }

    /**
     * Generates the base id source string.
     *
     * @return generated base id
     */
    public static String b() {
        // Static and uncached, so each e() call recomputes it from these three sources.
        String token = i.a() + com.huawei.hianalytics.f.a.a.a() + e.c();
        return i.a(token, 4);
    }

    /**
     * Loads the device id from preferences or creates a new one.
     *
     * @param context application context
     * @return device id value
     */
    private String b(Context context) {
        SharedPreferences pref = g.b(context, StringCrypto.decryptString(""));
        String id = (String) g.b(pref,
                StringCrypto.decryptString(""), "");

        // Lookup order is the primary preference, then a secondary preference; only when both are
        // empty is a new value from e.a() generated and stored.
        if (TextUtils.isEmpty(id)) {
            String secondKey;
            SharedPreferences secondaryPref = g.b(context, StringCrypto.decryptString(""));
            secondKey = (String) g.b(
                    secondaryPref, StringCrypto.decryptString(""), "");

            if (TextUtils.isEmpty(secondKey)) {
                String newValue = e.a();

                // The new value is stored in the secondary preference, so a later load with an
                // empty primary entry finds it there.
                a(secondaryPref, newValue);
                return newValue;
            } else {
                Pair pToken = c.a(secondKey);

                // This result is returned without an emptiness check. If it is empty, b_3 stays
                // empty and the next a() call loads again.
                String v = c.b(d(),
                        (byte[]) pToken.first, (String) pToken.second);
                return v;
            }

        }
        Pair pToken = c.a(id);
        String v = c.b(d(), (byte[]) pToken.first, (String) pToken.second);
        // An empty decoded value from the primary entry is replaced by a fresh one, which is
        // stored before it is returned.
        if (TextUtils.isEmpty(v)) {
            String newValue = e.a();
            pref = g.b(context, StringCrypto.decryptString(""));

            a(pref, newValue);
            return newValue;
        }
        return v;
    }

    /**
     * Writes content to a file.
     *
     * @param file    target file
     * @param content content to write
     */
    private void b(File file, String content) {
        FileOutputStream fOut = null;
        try {
            // Opening the stream truncates any existing file, so each call replaces the whole
            // content.
            fOut = new FileOutputStream(file);

            fOut.write(content.getBytes(StringCrypto.decryptString("")));
            fOut.flush();
        } catch (FileNotFoundException fnfe) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (IOException ie) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
        }
    }

    /**
     * Rewrites all stored segment files with new values.
     */
    private void c() {
        // Builds four fixed paths below f() and overwrites each file with its own fresh e.b()
        // value. If a directory is missing, that write fails and is only logged.
        String dir1 = f() + File.separator + StringCrypto.decryptString("")
                + File.separator + StringCrypto.decryptString("");
        String dir2 = f() + File.separator + StringCrypto.decryptString("")
                + File.separator + StringCrypto.decryptString("");
        String dir3 = f() + File.separator + StringCrypto.decryptString("")
                + File.separator + StringCrypto.decryptString("");
        String dir4 = f() + File.separator + StringCrypto.decryptString("")
                + File.separator + StringCrypto.decryptString("");

        b(new File(dir1, StringCrypto.decryptString("")), e.b());
        b(new File(dir2, StringCrypto.decryptString("")), e.b());
        b(new File(dir3, StringCrypto.decryptString("")), e.b());
        b(new File(dir4, StringCrypto.decryptString("")), e.b());
    }

    private String d() {
        // Computed lazily once per instance. Only a(String, int) forces a rebuild, after c()
        // rewrites the segments.
        if (TextUtils.isEmpty(a_10)) {
            a_10 = e();
        }
        return a_10;
    }

    /**
     * Builds the key from the base string and the four stored segments.
     *
     * @return final id string
     */
    private String e() {
        String base = b();
        // Each call may create its segment file on first use, so the first d() call can write to
        // disk up to four times.
        String seg1 = a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String seg2 = a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String seg3 = a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String seg4 = a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // The base and the four segments are combined in this fixed order. Changing the order or
        // any segment changes a_10, and values already in preferences are then read back with a
        // different a_10.
        return i.a(base, seg1, seg2, seg3, seg4);
    }

    /**
     * Returns the internal files directory path.
     *
     * @return internal files path
     */
    private String f() {
        return e_3;
    }

    /**
     * Returns the current id value, loading it if necessary.
     *
     * @return current id string
     */
    public String a() {
        // An empty cache, including an empty result from an earlier load, triggers a fresh load
        // through b(Context).
        if (TextUtils.isEmpty(b_3)) {
            b_3 = b(c_3);
        }
        return b_3;
    }

    /**
     * Updates the stored id value based on timing rules.
     *
     * @param newId       new id value
     * @param sdkUpdateId sdk update id flag
     */
    public void a(String newId, int sdkUpdateId) {
        // Does nothing unless newId is non-empty and sdkUpdateId is exactly 1.
        if (!TextUtils.isEmpty(newId) && sdkUpdateId == 1) {
            SharedPreferences versionPref = g.b(
                    c_3,
                    StringCrypto.decryptString(""));
            long createTime = (Long) g.b(
                    versionPref,
                    StringCrypto.decryptString(""), Long.valueOf(-1L));
            SharedPreferences pref;
            // -1 is the default returned when the key is absent. In that case the time is taken
            // from the other preference instead.
            if (createTime == -1) {
                pref = g.b(c_3, StringCrypto.decryptString(""));
                createTime = (Long) g.b(pref,
                        StringCrypto.decryptString(""), Long.valueOf(-1L));
            } else {
                // When the first preference held a time, the new id is written at once, whatever
                // the 12-hour check below decides.
                g.a(c_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                pref = g.b(c_3, StringCrypto.decryptString(""));
                a(pref, newId);
                b_3 = newId;
            }
            // The threshold is 12 hours, or 43,200,000 ms. If neither preference has a time,
            // createTime stays -1, so currentTime - (-1) exceeds the threshold and the refresh
            // always runs.
            long currentTime = System.currentTimeMillis();

            // Refresh at most every 12 hours
            if (currentTime - createTime > (long) 1000 * 60 * 60 * 12) {
                b_3 = newId;
                long time = (Long) g.b(pref,
                        StringCrypto.decryptString(""), Long.valueOf(-1L));
                // The first refresh only records the current time as the start of the yearly
                // period.
                if (time == -1) {
                    g.a(pref, StringCrypto.decryptString(""),
                            Long.valueOf(System.currentTimeMillis()));
                } else {
                    // The (long) cast on the first factor makes the year constant long arithmetic.
                    // 1000*60*60*24*365 = 31,536,000,000, which is far above Integer.MAX_VALUE of
                    // 2,147,483,647 and would overflow as an int.
                    long thisTime = System.currentTimeMillis() - time;
                    // Regenerate the segment files once a year
                    if (thisTime > (long) 1000 * 60 * 60 * 24 * 365) {
                        // Order matters here: the segment files are rewritten, the rotation time
                        // is reset and a_10 is rebuilt before the final write, so newId is stored
                        // with the new a_10.
                        c();
                        g.a(pref, StringCrypto.decryptString(""),
                                Long.valueOf(System.currentTimeMillis()));
                        a_10 = e();
                    }
                }
                // d() now returns the current a_10, so this write matches the value b(Context)
                // will use to read it back.
                a(pref, newId);
            }

        }
    }
}
