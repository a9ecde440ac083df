// Stand-in for the vivo push SDK type com.vivo.push.message.PackageJoinCommand (not served here): tells the push service that this package joins.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class PackageJoinCommand extends PushCommand {

    public PackageJoinCommand() {
        super(2016);
    }

    @Override
    protected void serialize(CommandBundle bundle) {
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
    }
}
