// Stand-in for the vivo push SDK type com.vivo.push.message.AppCommand (not served here): a command an app sends to the push service, with its request id.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public class AppCommand extends PushCommand {

    private String requestId;

    public AppCommand(int commandType) {
        super(commandType);
    }

    public final String getRequestId() {
        return requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putString("req_id", requestId);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        requestId = bundle.getString("req_id");
    }
}
