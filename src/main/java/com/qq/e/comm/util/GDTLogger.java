/*
 * Sends SDK log messages to android.util.Log under a tag obtained from StringCrypto; report also
 * forwards errors to StatusReporter. Each overload that takes a Throwable chooses the Log call
 * with or without the exception, so a null Throwable logs only the message.
 */
package com.qq.e.comm.util;

import android.util.Log;

import app.download.ipc.StringCrypto;
import com.qq.e.comm.services.StatusReporter;

public class GDTLogger {
    public static final boolean DEBUG_ENABLE = false;

    public static void d(String msg) {
    }

    public static void i(String msg) {
        Log.i(StringCrypto.decryptString(""), msg);
    }

    public static void report(String msg) {
        report(msg, null);
    }

    /**
     * Logs locally first, then passes the same message and throwable to the shared StatusReporter
     * instance.
     */
    public static void report(String msg, Throwable t) {
        e(msg, t);
        StatusReporter.getInstance().reportError(msg, t);
    }

    public static void w(String msg) {
        Log.e(StringCrypto.decryptString(""), msg);
    }

    public static void w(String msg, Throwable t) {
        if (t == null) {
            Log.w(StringCrypto.decryptString(""), msg);
        } else {
            Log.w(StringCrypto.decryptString(""), msg, t);
        }
    }

    public static void e(String msg) {
        Log.e(StringCrypto.decryptString(""), msg);
    }

    public static void e(String msg, Throwable t) {
        if (t == null) {
            Log.e(StringCrypto.decryptString(""), msg);
        } else {
            Log.e(StringCrypto.decryptString(""), msg, t);
        }
    }
}
