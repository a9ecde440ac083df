// Stand-in for the Alibaba awcn network SDK type anet.channel.util.ALog (not served here): only the members this tree calls. A real logger over android.util.Log.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static final int LEVEL_V = 0;
    public static final int LEVEL_D = 1;
    public static final int LEVEL_I = 2;
    public static final int LEVEL_W = 3;
    public static final int LEVEL_E = 4;

    private static volatile int level = LEVEL_I;

    public static void setLevel(int l) {
        level = l;
    }

    public static boolean isPrintLog(int l) {
        return l >= level;
    }

    // Also formats com.taobao.accs.utl.ALog's messages (no seq there).
    public static String format(String msg, String seq, Object... kv) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) {
            sb.append('[').append(seq).append("] ");
        }
        if (msg != null) {
            sb.append(msg);
        }
        if (kv != null) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                sb.append(' ').append(kv[i]).append(':').append(kv[i + 1]);
            }
            if (kv.length % 2 == 1) {
                sb.append(' ').append(kv[kv.length - 1]);
            }
        }
        return sb.toString();
    }

    private static String tag(String tag) {
        return tag == null ? "awcn" : tag;
    }

    public static void d(String tag, String msg, String seq, Object... kv) {
        if (isPrintLog(LEVEL_D)) Log.d(tag(tag), format(msg, seq, kv));
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        if (isPrintLog(LEVEL_I)) Log.i(tag(tag), format(msg, seq, kv));
    }

    public static void w(String tag, String msg, String seq, Object... kv) {
        if (isPrintLog(LEVEL_W)) Log.w(tag(tag), format(msg, seq, kv));
    }

    public static void w(String tag, String msg, String seq, Throwable t, Object... kv) {
        if (isPrintLog(LEVEL_W)) Log.w(tag(tag), format(msg, seq, kv), t);
    }

    public static void e(String tag, String msg, String seq, Object... kv) {
        if (isPrintLog(LEVEL_E)) Log.e(tag(tag), format(msg, seq, kv));
    }

    public static void e(String tag, String msg, String seq, Throwable t, Object... kv) {
        if (isPrintLog(LEVEL_E)) Log.e(tag(tag), format(msg, seq, kv), t);
    }
}
