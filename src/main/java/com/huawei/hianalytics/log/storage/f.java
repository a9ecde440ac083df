/*
 * Manages local log files and report timing: tags and timestamps for log entries, directory
 * creation, cleanup of files by name pattern, zipping logs under a size cap, and two gates kept in
 * SharedPreferences. a(Context, String) stores a rate clamped to 0..3, and a(Context) compares the
 * time since a stored timestamp with that rate taken as days. b(Context) writes a new timestamp
 * when none exists, or when ten minutes have passed and c sees a connected network. The zip method
 * is synchronized on the class, so concurrent zips run one after another.
 */
package com.huawei.hianalytics.log.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.download.ipc.StringCrypto;

/**
 * 日志文件管理类
 */
public class f {
    /**
     * Sentinel returned when no rate is stored; a(Context) then saves DEFAULT_RATE.
     */
    private static final float UNSET_RATE = -1.0f;
    private static final float DEFAULT_RATE = 1.0f;
    /**
     * Minimum gap of 600,000 ms, that is 10 minutes, between timestamps accepted by b(Context).
     */
    private static final long REPORT_INTERVAL = 600000;
    /**
     * Sentinel returned when no timestamp is stored.
     */
    private static final long UNSET_TIME = -1;
    // 单个文件大小及压缩内容累计大小的上限（字节）
    private static final double MAX_ZIP_SIZE = 1.8874368E06;

    /**
     * Tag made of the process id, a constant separator, the time text from c() and a closing
     * constant.
     */
    public static String a() {
        String time = c();
        StringBuilder sb = new StringBuilder();
        sb.append(android.os.Process.myPid());
        sb.append(StringCrypto.decryptString(""));
        sb.append(time);
        sb.append(StringCrypto.decryptString(""));
        String tag = sb.toString();
        return tag;
    }

    /**
     * The rate is read from the second piece after splitting. Values above 3 become 3 and values
     * below 0 become 0, so a token " 5.5" is stored as 3.0. A non-number keeps 1.0. Only
     * NumberFormatException is caught, so callers must pass a non-null string that splits into at
     * least two pieces.
     */
    public static void a(Context context, String str) {
        String[] split = str.split(StringCrypto.decryptString(""));
        float rate = 1.0f;
        try {
            float parseFloat = Float.parseFloat(split[1].trim());
            if (parseFloat > 3.0f) {
                parseFloat = 3.0f;
            } else if (parseFloat < 0.0f) {
                parseFloat = 0.0f;
            }
            rate = parseFloat;
        } catch (NumberFormatException unused) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + str);
        }
        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + rate);
        // Saved as a Float in the preferences from c.b, the same store that a(Context) reads its
        // rate from.
        c.a(c.b(context), StringCrypto.decryptString(""), Float.valueOf(rate));
    }

    /**
     * Returns true when no timestamp is stored, when no rate is stored (1.0 is then saved), or
     * when more than rate days have passed. With rate 0.5, j is 43,200,000 ms, so a timestamp 12
     * hours old or newer gives false. With rate 0, any positive elapsed time gives true.
     */
    public static boolean a(Context context) {
        if (context == null) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences defaultPrefs = c.b(context);
        long longValue = ((Long) c.b(defaultPrefs, StringCrypto.decryptString(""), Long.valueOf(UNSET_TIME))).longValue();
        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + longValue);
        boolean result = true;
        if (UNSET_TIME == longValue) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            float floatValue = ((Float) c.b(defaultPrefs, StringCrypto.decryptString(""), Float.valueOf(UNSET_RATE))).floatValue();
            // 8.64E7 is the number of milliseconds in a day; the product is computed in float and
            // truncated to long.
            long j = (long) (8.64E7f * floatValue);
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + floatValue);
            if (UNSET_RATE == floatValue) {
                c.a(defaultPrefs, StringCrypto.decryptString(""), Float.valueOf(DEFAULT_RATE));
            } else if (currentTimeMillis - longValue <= j) {
                result = false;
            }
        }
        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
        return result;
    }

    /**
     * Creates the directory and its parents. It returns true when the path already exists, even as
     * a regular file, or when mkdirs succeeds.
     */
    public static boolean a(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Deletes only the first file whose name lacks the marker and returns true whether or not the
     * delete worked. It returns false for an empty array or when every name contains the marker.
     */
    public static boolean a(File[] fileArr) {
        for (File file : fileArr) {
            if (!file.getName().contains(StringCrypto.decryptString(""))) {
                if (file.delete()) {
                    com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
                return true;
            }
        }
        return false;
    }

    public static boolean a(File[] fileArr, File file) {
        return b(fileArr, file);
    }

    /**
     * Deletes each file whose path ends in neither of two suffixes. It returns the array length
     * minus the successful deletes, so failed deletes still count as remaining: 5 files with 2
     * deleted returns 3.
     */
    public static int b(File[] fileArr) {
        int i = 0;
        for (File file : fileArr) {
            String path = file.getPath();
            if (!path.endsWith(StringCrypto.decryptString(""))) {
                if (path.endsWith(StringCrypto.decryptString(""))) {
                    continue;
                } else {
                    if (file.delete()) {
                        i++;
                        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    } else {
                        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            }
        }
        return fileArr.length - i;
    }

    /**
     * Current time formatted with a constant pattern in the default locale.
     */
    public static String b() {
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * Empty or null paths are skipped, and a failed delete is only logged.
     */
    public static void b(String str) {
        if (!TextUtils.isEmpty(str) && !new File(str).delete()) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    /**
     * Report gate: returns true and stores now as the timestamp when none is stored, or when more
     * than REPORT_INTERVAL has passed and c sees a usable network. A timestamp 5 minutes old gives
     * false, and one 11 minutes old with a network gives true. Because of short-circuit
     * evaluation, c runs only after the interval test passes.
     */
    public static boolean b(Context context) {
        boolean result = false;
        if (context == null) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        SharedPreferences defaultPrefs = c.b(context);
        long currentTimeMillis = System.currentTimeMillis();
        long longValue = ((Long) c.b(defaultPrefs, StringCrypto.decryptString(""), Long.valueOf(UNSET_TIME))).longValue();
        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + longValue);
        if (UNSET_TIME == longValue || (currentTimeMillis - longValue > REPORT_INTERVAL && c(context))) {
            c.a(defaultPrefs, StringCrypto.decryptString(""), Long.valueOf(currentTimeMillis));
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            result = true;
        }
        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
        return result;
    }

    /**
     * Writes each file as an entry of a new zip at file, replacing its contents. A null or empty
     * array yields an empty zip and true. An IOException inside one entry is logged and the loop
     * goes on, still returning true. If an input file cannot be opened, the FileNotFoundException
     * reaches the outer catch and the method returns false.
     */
    private static synchronized boolean b(File[] fileArr, File file) {
        byte[] bArr = new byte[1024];
        ZipOutputStream zipOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            zipOutputStream = new ZipOutputStream(fileOutputStream);
            if (fileArr != null && fileArr.length > 0) {
                int i = 0;
                for (File file2 : fileArr) {
                    // Files over the cap are deleted and get no entry.
                    if (file2.length() > MAX_ZIP_SIZE) {
                        if (file2.delete()) {
                            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        }
                    } else {
                        FileInputStream fileInputStream = new FileInputStream(file2);
                        try {
                            zipOutputStream.putNextEntry(new ZipEntry(file2.getName()));
                            // 累计大小超限时只写入空条目
                            if (i + file2.length() <= MAX_ZIP_SIZE) {
                                while (true) {
                                    int read = fileInputStream.read(bArr);
                                    if (read <= 0) {
                                        break;
                                    }
                                    i += read;
                                    zipOutputStream.write(bArr, 0, read);
                                }
                            }
                            // Flushed after each entry, including entries with no bytes.
                            zipOutputStream.flush();
                        } catch (IOException unused) {
                            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        } finally {
                            // d.a receives the input stream in finally, after both success and
                            // IOException.
                            d.a(1, fileInputStream);
                        }
                    }
                }
            }
            return true;
        } catch (FileNotFoundException unused) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        } finally {
            // Both streams go to d.a on every exit path, the zip stream before the file stream it
            // wraps.
            d.a(5, zipOutputStream);
            d.a(6, fileOutputStream);
        }
    }

    /**
     * Time text used by a(), built from its own constant pattern in the default locale.
     */
    private static String c() {
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * Returns true only when checkPermission returns 0 (PERMISSION_GRANTED) for the package and
     * the active network is both connected and available. A null context or a missing permission
     * is logged and gives false; a null ConnectivityManager gives false without logging.
     */
    private static boolean c(Context context) {
        boolean result = false;
        if (context != null) {
            if (context.getPackageManager().checkPermission(StringCrypto.decryptString(""), context.getPackageName()) == 0) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
                if (connectivityManager == null) {
                    return false;
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
                    result = true;
                }
                return result;
            }
        }
        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return false;
    }
}
