/*
 * Static helpers: one parses a date string into epoch milliseconds with a fixed pattern, and the
 * other two read and write a stored boolean through the helpers of class g. The read passes
 * Boolean false as the fallback value, and the write stores Boolean true.
 */
package com.huawei.hianalytics.f.h.b;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.f.g.g;
import com.huawei.hianalytics.g.b;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.download.ipc.StringCrypto;

public abstract class a {
    // Returns the parsed time in milliseconds, or -1 when the text is empty or cannot be parsed.
    public static Long a(String str) {
        if (TextUtils.isEmpty(str)) {
            return Long.valueOf(-1L);
        }
        // A new formatter is built on each call, so concurrent callers never share
        // SimpleDateFormat state.
        SimpleDateFormat formatter = new SimpleDateFormat(StringCrypto.decrypt(""));
        try {
            return Long.valueOf(formatter.parse(str).getTime());
        } catch (ParseException e) {
            // Parse failures are logged at level 5 through the shared logger before the fallback
            // is returned.
            b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return Long.valueOf(-1L);
        }
    }

    /**
     * Unboxes whatever g.b hands back, with Boolean false given as its fallback argument.
     */
    public static boolean a(Context context) {
        return ((Boolean) g.b(
                g.b(context, StringCrypto.decrypt("")), 
                StringCrypto.decrypt(""), Boolean.valueOf(false))).booleanValue();
    }

    /**
     * Only true is ever written here; nothing in this class writes false.
     */
    public static void b(Context context) {
        g.a(g.b(context, StringCrypto.decrypt("")), 
                StringCrypto.decrypt(""), Boolean.valueOf(true));
    }
}
