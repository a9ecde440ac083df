/*
 * Builds a text label for the device's ROM by trying a fixed series of vendor checks, each based
 * on Build fields, a class probe or system properties. Property values come from d(), which first
 * reads a per-property cache and, on a miss, runs an external command on a single background
 * thread, waiting at most one second. Fresh non-empty results are written back to the cache, so
 * later calls for that property are answered without starting a process. The cache is the
 * multi-process store when b_2.b() is true, and otherwise a w preference file.
 */
package com.bytedance.sdk.openadsdk.i;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.multipro.b_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.download.ipc.StringCrypto;

public class v {
    /**
     * Result of the one-time class probe in e(); it is read only after b is true.
     */
    public static boolean a_10;
    public static boolean b;
    /**
     * Lowercased Build or property text is compared against these fixed strings with contains().
     */
    private static final CharSequence c = StringCrypto.decryptString("");
    private static final CharSequence d = StringCrypto.decryptString("");
    private static final CharSequence e = StringCrypto.decryptString("");
    /**
     * Property reads run one at a time, so a slow command holds up every queued read behind it.
     */
    private static ExecutorService f = Executors.newSingleThreadExecutor();

    /**
     * Checks run in a fixed order and the first one that matches decides the label, so reordering
     * them changes the result on devices that match more than one check. When nothing matches, j()
     * gives a label if its property is non-empty, and Build.DISPLAY is the last fallback.
     */
    public static String a() {
        if (o()) {
            return p();
        } else if (e()) {
            return l();
        } else if (b()) {
            return q();
        } else if (r()) {
            return s();
        } else {
            String propRomName = m();
            if (!TextUtils.isEmpty(propRomName)) {
                return propRomName;
            } else if (g()) {
                return f();
            } else if (h()) {
                return i();
            } else if (d()) {
                return c();
            } else {
                String propRom = j();
                return !TextUtils.isEmpty(propRom) ? propRom : Build.DISPLAY;
            }
        }
    }

    public static boolean b() {
        return Build.DISPLAY.contains(StringCrypto.decryptString("")) || Build.USER.equals(StringCrypto.decryptString(""));
    }

    public static String c() {
        return d(StringCrypto.decryptString("")) + StringCrypto.decryptString("") + Build.DISPLAY;
    }

    public static boolean d() {
        String vendor = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(vendor)) {
            return false;
        } else {
            vendor = vendor.toLowerCase();
            return vendor.contains(StringCrypto.decryptString("")) || vendor.contains(StringCrypto.decryptString(""));
        }
    }

    /**
     * The class probe runs only on the first call; after that the stored a_10 is returned. A
     * ClassNotFoundException or other Exception leaves a_10 false.
     */
    public static boolean e() {
        if (!b) {
            try {
                Class<?> cl = Class.forName(StringCrypto.decryptString(""));
                if (null != cl) {
                    a_10 = true;
                }
            } catch (Exception ex) {
            }

            b = true;
        }

        return a_10;
    }

    public static String f() {
        return d(StringCrypto.decryptString("")) + StringCrypto.decryptString("") + d(StringCrypto.decryptString(""));
    }

    public static boolean g() {
        String romInfo = d(StringCrypto.decryptString(""));
        return !TextUtils.isEmpty(romInfo) && romInfo.toLowerCase().contains(e);
    }

    public static boolean h() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains(d);
    }

    public static String i() {
        return Build.DISPLAY + StringCrypto.decryptString("") + d(StringCrypto.decryptString(""));
    }

    public static String j() {
        // Returns "" when k() finds the property empty, which lets a() fall back to Build.DISPLAY.
        return k() ? StringCrypto.decryptString("") + d(StringCrypto.decryptString("")) + StringCrypto.decryptString("") + Build.DISPLAY : "";
    }

    public static boolean k() {
        String romInfo = d(StringCrypto.decryptString(""));
        return !TextUtils.isEmpty(romInfo);
    }

    public static String l() {
        return e() ? StringCrypto.decryptString("") + d(StringCrypto.decryptString("")) + StringCrypto.decryptString("") + Build.VERSION.INCREMENTAL : "";
    }

    public static String m() {
        String romName = n();
        // Returns "" unless the property value, lowercased, contains the marker, so a() moves on
        // to the next check.
        return romName != null && romName.toLowerCase().contains(StringCrypto.decryptString("")) ? romName + StringCrypto.decryptString("") + Build.DISPLAY : "";
    }

    public static String n() {
        return d(StringCrypto.decryptString(""));
    }

    public static boolean o() {
        return StringCrypto.decryptString("").equalsIgnoreCase(Build.MANUFACTURER) || StringCrypto.decryptString("").equalsIgnoreCase(Build.BRAND);
    }

    public static String p() {
        // o() is checked again because this method is public and may be called on its own; on any
        // other device Build.DISPLAY is returned.
        if (o()) {
            try {
                String version = d(StringCrypto.decryptString(""));
                return StringCrypto.decryptString("") + version;
            } catch (Throwable e) {
            }
        }
        return Build.DISPLAY;
    }

    public static String q() {
        String display = Build.DISPLAY;
        return null != display && display.toLowerCase().contains(StringCrypto.decryptString("")) ? display : "";
    }

    public static boolean r() {
        String manufacturerValue = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturerValue) && manufacturerValue.toLowerCase().contains(StringCrypto.decryptString(""));
    }

    public static String s() {
        return r() ? StringCrypto.decryptString("") + d(StringCrypto.decryptString("")) + StringCrypto.decryptString("") + Build.DISPLAY : "";
    }

    public static boolean t() {
        try {
            if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringCrypto.decryptString("")) || !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith(StringCrypto.decryptString(""))) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * An empty name is replaced by the property read from n(). The result is true when the name
     * has the expected prefix, or when t() matches on brand or manufacturer.
     */
    public static boolean a(String romName) {
        if (TextUtils.isEmpty(romName)) {
            romName = n();
        }
        return !TextUtils.isEmpty(romName) && romName.toLowerCase().startsWith(StringCrypto.decryptString("")) || t();
    }

    /**
     * Runs the command with the property name appended and returns only the first line of its
     * output. readLine returns null when there is no output, and any failure is logged and leaves
     * "".
     */
    private static String c(String property) {
        String res = "";
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringCrypto.decryptString("") + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            res = input.readLine();
            p.destroy();
        } catch (Throwable ex) {
            q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + property, ex);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                q.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            }
        }

        return res;
    }

    /**
     * Never returns null: a cache miss falls through to a background read, and a timeout,
     * interruption or other failure is swallowed, leaving "". On a timeout the task still runs on
     * the executor and may store its result for the next call.
     */
    private static String d(String prop) {
        String val = "";
        try {
            val = u(prop);
            if (TextUtils.isEmpty(val)) {
                // Not cached yet: read it in the background, waiting at most one second.
                a task = new a(prop);
                FutureTask futureTask = new FutureTask(task);
                f.execute(futureTask);
                // For example, if the command takes two seconds, this call returns "" after one
                // second and a later call reads the cached value.
                val = (String) futureTask.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable throwable) {
        }

        return val == null ? "" : val;
    }

    /**
     * The cache key is a fixed prefix followed by the property name; a failure in either store
     * returns "".
     */
    private static String u(String prop) {
        String val = "";
        try {
            if (b_2.b()) {
                val = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + prop, "");
                q.c(StringCrypto.decryptString(""), StringCrypto.decryptString("") + val);
            } else {
                w store = w.a(StringCrypto.decryptString(""), m.a());
                val = store.b(StringCrypto.decryptString("") + prop, "");
                q.c(StringCrypto.decryptString(""), StringCrypto.decryptString("") + val);
            }

        } catch (Throwable throwable) {
            return "";
        }

        return val;
    }

    /**
     * Reads one property off the caller's thread and caches the value so d() can find it next
     * time.
     */
    public static class a implements Callable {
        private String a_10;

        public Object call() throws Exception {
            return this.a();
        }

        public a(String prop) {
            this.a_10 = prop;
        }

        public String a() throws Exception {
            String result = "";
            long st = System.currentTimeMillis();
            result = v.c(this.a_10);
            long elapsed = System.currentTimeMillis() - st;
            q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result + StringCrypto.decryptString("") + elapsed);
            // Empty or null output is never cached, so the next d() call for this property starts
            // the command again.
            if (!TextUtils.isEmpty(result)) {
                try {
                    if (b_2.b()) {
                        q.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
                        com.bytedance.sdk.openadsdk.multipro.d.a.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.a_10, result);
                    } else {
                        q.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
                        w store = w.a(StringCrypto.decryptString(""), m.a());
                        store.a(StringCrypto.decryptString("") + this.a_10, result);
                    }
                } catch (Throwable ignoredException) {
                }
            }

            return result;
        }
    }
}
