/*
 * Handles a service-switch command. It enables or disables this app's push service component as
 * the command asks. If that changes which package findPushPackage reports, it sends a leave
 * command to the old package and a join command to the new one. Exceptions raised during the
 * switch go to ErrorReporter2 and are not thrown.
 */
package com.vivo.push.command;

import com.vivo.push.BaseCommand;
import com.vivo.push.PushCommand;
import com.vivo.push.message.PackageJoinCommand;
import com.vivo.push.message.PackageLeaveCommand;
import com.vivo.push.message.ServiceSwitchCommand;
import com.vivo.push.model.PushPackageInfo;
import com.vivo.push.sender.CommandSender;
import com.vivo.push.util.PushPackageUtils;

import app.download.ipc.ErrorReporter2;

final class AccountSwitchCommand extends BaseCommand {
    AccountSwitchCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void process(PushCommand pushCommand) {
        ServiceSwitchCommand switchCommand = (ServiceSwitchCommand) pushCommand;
        // The push package is read before the switch so it can be compared with the one found
        // afterwards.
        PushPackageInfo oldPackage = PushPackageUtils.findPushPackage(this.context);
        boolean enable = switchCommand.isEnable();
        try {
            // enableService and disableService return true only when they really changed the
            // component state, so nothing is sent when the service was missing or already in the
            // wanted state.
            if (enable ? ComponentSwitchCommand.enableService(this.context) : ComponentSwitchCommand.disableService(this.context)) {
                PushPackageInfo newPackage = PushPackageUtils.findPushPackage(this.context);
                // Commands go out when either lookup is null, the new name is null, or the names
                // differ; for example old "a" and new "b" sends leave to "a" and join to "b",
                // while "a" and "a" sends nothing.
                if (oldPackage == null || newPackage == null || newPackage.getPackageName() == null || !newPackage.getPackageName().equals(oldPackage.getPackageName())) {
                    if (!(oldPackage == null || oldPackage.getPackageName() == null)) {
                        PackageLeaveCommand leaveCommand = new PackageLeaveCommand(oldPackage.getPackageName());
                        CommandSender.send(this.context, oldPackage.getPackageName(), leaveCommand);
                    }
                    if (!(newPackage == null || newPackage.getPackageName() == null)) {
                        PackageJoinCommand joinCommand = new PackageJoinCommand();
                        CommandSender.send(this.context, newPackage.getPackageName(), joinCommand);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
