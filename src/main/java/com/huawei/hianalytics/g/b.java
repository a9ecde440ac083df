/*
 * Static logging front end that forwards its logging calls to one shared c instance. The method
 * letter fixes the level: a is 3, b is 4, c is 5 and d is 6. The varargs overloads check the level
 * first, so String.format runs only for messages that would be written. a(Context,int,String) must
 * run first, because c drops leveled calls until it has been initialised.
 */
package com.huawei.hianalytics.g;

import android.content.Context;

import app.download.ipc.StringCrypto;

public abstract class b {
    private static c a = new c();

    /**
     * Sets the minimum level and tag, then writes one banner line through c.a(String,String),
     * which writes at level 4 without the level check.
     */
    public static void a(Context context, int loggerLevel, String tag) {
        a.a(context, loggerLevel, tag);
        String prefix = StringCrypto.decrypt("");
        String middle = StringCrypto.decrypt("");
        String detail = d();
        String suffix = StringCrypto.decrypt("");
        a.a(tag, "" + prefix + "" + middle + detail + "" + suffix);
    }

    public static void a(String tag, String message) {
        a.a(3, tag, message);
    }

    public static void a(String tag, String message, Object... args) {
        if (a() && message != null) {
            a(tag, String.format(message, args));
        }
    }

    public static boolean a() {
        return a.a(3);
    }

    public static void b(String tag, String message) {
        a.a(4, tag, message);
    }

    public static void b(String tag, String message, Object... args) {
        if (b() && message != null) {
            b(tag, String.format(message, args));
        }
    }

    public static boolean b() {
        return a.a(4);
    }

    public static void c(String tag, String message) {
        a.a(5, tag, message);
    }

    public static void c(String tag, String message, Object... args) {
        if (c() && message != null) {
            // Only this overload adds a fixed prefix to the tag; the two-argument c passes the tag
            // as given.
            String fullMessage = String.format(message, args);
            c(StringCrypto.decrypt("") + tag, fullMessage);
        }
    }

    public static boolean c() {
        return a.a(5);
    }

    private static String d() {
        return StringCrypto.decrypt("");
    }

    public static void d(String tag, String message) {
        a.a(6, tag, message);
    }
}
