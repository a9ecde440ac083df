// Stand-in for the vivo push SDK type com.vivo.push.message.DisabledCommand (not served here): tells that push is disabled for the package.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class DisabledCommand extends PushCommand {

    public DisabledCommand() {
        super(0);
    }

    @Override
    protected void serialize(CommandBundle bundle) {
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
    }
}
