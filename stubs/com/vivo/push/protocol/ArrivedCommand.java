// Stand-in for the vivo push SDK type com.vivo.push.protocol.ArrivedCommand (not served here): acknowledges to the push service that a message arrived.
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class ArrivedCommand extends PushCommand {

    private String requestId;

    public ArrivedCommand(String requestId) {
        super(2013);
        this.requestId = requestId;
    }

    public final String getRequestId() {
        return requestId;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putString("req_id", requestId);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        requestId = bundle.getString("req_id");
    }

    @Override
    public String toString() {
        return "ArrivedCommand:" + requestId;
    }
}
