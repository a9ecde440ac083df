// Stand-in for the vivo push SDK type com.vivo.push.protocol.ArrivedCommand (not served here): acknowledges to the push service that a message arrived (its request id kept and carried as AppCommand's).
package com.vivo.push.protocol;

import com.vivo.push.message.AppCommand;

public final class ArrivedCommand extends AppCommand {

    public ArrivedCommand(String requestId) {
        super(2013);
        setRequestId(requestId);
    }

    @Override
    public String toString() {
        return "ArrivedCommand:" + getRequestId();
    }
}
