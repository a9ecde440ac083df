// Stand-in for the vivo push SDK type com.vivo.push.message.DebugModeCommand (not served here): sets the client's debug mode.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class DebugModeCommand extends PushCommand {

    private int debugMode;

    public DebugModeCommand() {
        super(2011);
    }

    public final int getDebugMode() {
        return debugMode;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putInt("debug_mode", debugMode);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        debugMode = bundle.getInt("debug_mode", 0);
    }
}
