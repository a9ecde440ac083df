// Stand-in for the vivo push SDK type com.vivo.push.message.ServiceSwitchCommand (not served here): turns the client's push service on or off.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class ServiceSwitchCommand extends PushCommand {

    private boolean enable;

    public ServiceSwitchCommand() {
        super(2018);
    }

    public final boolean isEnable() {
        return enable;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putInt("enable", enable ? 1 : 0);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        enable = bundle.getInt("enable", 0) == 1;
    }
}
