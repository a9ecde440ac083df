// Stand-in for the vivo push SDK type com.vivo.push.util.LogPackager (not served here): packs the client's log for the push service. No service here: nothing is packed or sent.
package com.vivo.push.util;

import android.content.Context;

public final class LogPackager {

    private static volatile LogPackager instance;

    private LogPackager() {
    }

    public static LogPackager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogPackager.class) {
                if (instance == null) {
                    instance = new LogPackager();
                }
            }
        }
        return instance;
    }

    public void start() {
        PushLog.debug("LogPackager", "no push service, log not packed");
    }
}
