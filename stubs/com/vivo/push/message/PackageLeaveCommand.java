// Stand-in for the vivo push SDK type com.vivo.push.message.PackageLeaveCommand (not served here): tells the push service that a package leaves.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

public final class PackageLeaveCommand extends PushCommand {

    private String leavingPackage;

    public PackageLeaveCommand(String leavingPackage) {
        super(2017);
        this.leavingPackage = leavingPackage;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putString("leave_pkg", leavingPackage);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        leavingPackage = bundle.getString("leave_pkg");
    }
}
