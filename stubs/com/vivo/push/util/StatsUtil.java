// Stand-in for the vivo push SDK type com.vivo.push.util.StatsUtil (not served here): reports a message's status to the push service. No service here: only logged.
package com.vivo.push.util;

import android.content.Context;

public final class StatsUtil {

    private StatsUtil() {
    }

    public static void report(Context context, String requestId, long status) {
        PushLog.debug("StatsUtil", "not reported: " + requestId + " " + status);
    }

    public static void reportEvent(Context context, long msgId, long status) {
        PushLog.debug("StatsUtil", "not reported: " + msgId + " " + status);
    }
}
