// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.ALog (not served here): only the members this tree calls. A real logger over android.util.Log (its message format is anet.channel.util.ALog.format).
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {

    public enum Level {
        V, D, I, W, E, L
    }

    private static volatile Level level = Level.I;

    public static void setLevel(Level l) {
        level = l;
    }

    public static boolean isPrintLog(Level l) {
        return l.ordinal() >= level.ordinal();
    }

    private static String format(String msg, Object... kv) {
        return anet.channel.util.ALog.format(msg, null, kv);
    }

    private static String tag(String tag) {
        return tag == null ? "accs" : tag;
    }

    public static void d(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.D)) Log.d(tag(tag), format(msg, kv));
    }

    public static void i(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.I)) Log.i(tag(tag), format(msg, kv));
    }

    public static void w(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.W)) Log.w(tag(tag), format(msg, kv));
    }

    public static void w(String tag, String msg, Throwable t, Object... kv) {
        if (isPrintLog(Level.W)) Log.w(tag(tag), format(msg, kv), t);
    }

    public static void e(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.E)) Log.e(tag(tag), format(msg, kv));
    }

    public static void e(String tag, String msg, Throwable t, Object... kv) {
        if (isPrintLog(Level.E)) Log.e(tag(tag), format(msg, kv), t);
    }
}
