// Stand-in for the vivo push SDK type com.vivo.push.sender.CommandSender (not served here): sends a command to another package's push component. No push service here: nothing is sent.
package com.vivo.push.sender;

import android.content.Context;

import com.vivo.push.PushCommand;
import com.vivo.push.util.PushLog;

public final class CommandSender {

    private CommandSender() {
    }

    public static void send(Context context, String packageName, PushCommand command) {
        PushLog.debug("CommandSender", "not sent to " + packageName + ": " + command);
    }
}
