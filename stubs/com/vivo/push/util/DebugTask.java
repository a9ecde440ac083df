// Stand-in for the vivo push SDK type com.vivo.push.util.DebugTask (not served here): dumps a debug item of the client to the log.
package com.vivo.push.util;

import android.content.Context;

public final class DebugTask {

    private Context context;
    private String item;

    public void init(Context context, String item) {
        this.context = context;
        this.item = item;
    }

    public void execute() {
        PushLog.debug("DebugTask", "debug item " + item + " of " + (context == null ? null : context.getPackageName()));
    }
}
