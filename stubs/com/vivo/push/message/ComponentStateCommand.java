// Stand-in for the vivo push SDK type com.vivo.push.message.ComponentStateCommand (not served here): asks the client to switch its push service and receiver (0 default, 1 on, 2 off).
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class ComponentStateCommand extends PushCommand {

    private int serviceState;
    private int receiverState;

    public ComponentStateCommand() {
        super(2015);
    }

    public final int getServiceState() {
        return serviceState;
    }

    public final int getReceiverState() {
        return receiverState;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putInt("service_state", serviceState);
        bundle.putInt("receiver_state", receiverState);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        serviceState = bundle.getInt("service_state", 0);
        receiverState = bundle.getInt("receiver_state", 0);
    }
}
