// Stand-in for the vivo push SDK type com.vivo.push.util.CommandChecker (not served here): checks an app command before it is sent; 0 means fine.
package com.vivo.push.util;

import com.vivo.push.message.AppCommand;

public final class CommandChecker {

    private CommandChecker() {
    }

    public static int check(AppCommand command) {
        if (command == null) {
            return 1001;
        }
        return 0;
    }
}
