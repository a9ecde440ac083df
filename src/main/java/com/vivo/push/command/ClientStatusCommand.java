/*
 * Validates an incoming push command and forwards it to the package that findPushPackage reports
 * as the push package. Depending on the command type, it first checks app commands, updates the
 * PushLog debug flag and runs debug tasks, or, in client mode, disables one service and one
 * activity of this app. If the push package is disabled, the request gets result code 1004 and a
 * DisabledCommand is sent instead. With no push package the command is only logged.
 */
package com.vivo.push.command;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.vivo.push.BaseCommand;
import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.message.AppCommand;
import com.vivo.push.message.DebugModeCommand;
import com.vivo.push.message.DisabledCommand;
import com.vivo.push.model.PushPackageInfo;
import com.vivo.push.sender.CommandSender;
import com.vivo.push.util.CommandChecker;
import com.vivo.push.util.DebugTask;
import com.vivo.push.util.PushLog;
import com.vivo.push.util.PushPackageUtils;

import java.util.List;

import app.download.ipc.StringCrypto;

final class ClientStatusCommand extends BaseCommand {
    ClientStatusCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void process(PushCommand pushCommand) {
        List<ResolveInfo> list;
        List<ResolveInfo> list2;
        // A null context or a null command ends processing before any lookup, since both are
        // needed below.
        if (this.context == null) {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + pushCommand + StringCrypto.decryptString(""));
            return;
        }
        if (pushCommand == null) {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        PushPackageInfo pushPackage = PushPackageUtils.findPushPackage(this.context);
        // Type 0 takes the client-mode branch at the end of this chain, 2009 and 2011 change the
        // debug setting, and 2002 to 2005 are checked; any other type goes straight to forwarding.
        int commandType = pushCommand.getCommandType();
        if (commandType != 0) {
            if (commandType != 2009) {
                if (commandType != 2011) {
                    switch (commandType) {
                        case 2002:
                        case 2003:
                        case 2004:
                        case 2005:
                            // With no push package, or a disabled one, the request gets result
                            // code 1005; break only leaves the switch, so the forwarding step
                            // below still runs.
                            if (pushPackage == null || pushPackage.isDisabled()) {
                                PushManager.getInstance().notifyResult(((AppCommand) pushCommand).getRequestId(), 1005);
                                break;
                            } else {
                                AppCommand appCommand = (AppCommand) pushCommand;
                                // A nonzero code from CommandChecker is reported for the request
                                // and stops processing, so that command is not forwarded; 0 lets
                                // it through.
                                int errorCode = CommandChecker.check(appCommand);
                                if (errorCode != 0) {
                                    PushManager.getInstance().notifyResult(appCommand.getRequestId(), errorCode);
                                    return;
                                }
                                break;
                            }
                    }
                } else {
                    // The debug mode carried by the command is passed to the config manager, and
                    // its answer becomes the PushLog debug flag.
                    PushLog.setDebug(ClientConfigManagerImpl.getInstance(this.context).isDebug(((DebugModeCommand) pushCommand).getDebugMode()));
                }
            } else {
                // Without a mode argument the stored config decides, and the debug work below runs
                // only when that turns debug on.
                PushLog.setDebug(ClientConfigManagerImpl.getInstance(this.context).isDebug());
                if (PushLog.isDebug()) {
                    PushManager.getInstance().logDebugInfo();
                    DebugTask firstTask = new DebugTask();
                    firstTask.init(this.context, StringCrypto.decryptString(""));
                    firstTask.execute();
                    DebugTask secondTask = new DebugTask();
                    secondTask.init(this.context, StringCrypto.decryptString(""));
                    secondTask.execute();
                    // Outside client mode the config manager's clearPush is also called.
                    if (!PushManager.getInstance().isClientMode()) {
                        ClientConfigManagerImpl.getInstance(this.context).clearPush();
                    }
                }
            }
        } else if (PushManager.getInstance().isClientMode()) {
            Context context = this.context;
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            intent.setClassName(context.getPackageName(), StringCrypto.decryptString(""));
            // Only the first matching service is used; with none, the step is logged and skipped.
            list2 = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
            if (list2 == null || list2.size() <= 0) {
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                PackageManager packageManager = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, list2.get(0).serviceInfo.name);
                // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP, so the
                // component is switched off without stopping the app; the check avoids setting a
                // state it already has.
                if (packageManager.getComponentEnabledSetting(componentName) != 2) {
                    packageManager.setComponentEnabledSetting(componentName, 2, 1);
                }
            }
            Context context2 = this.context;
            Intent intent2 = new Intent();
            intent2.setPackage(context2.getPackageName());
            intent2.setClassName(context2.getPackageName(), StringCrypto.decryptString(""));
            // The activity is looked up and disabled the same way as the service above.
            list = context2.getPackageManager().queryIntentActivities(intent2, PackageManager.GET_META_DATA);
            if (list == null || list.size() <= 0) {
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                PackageManager packageManager2 = context2.getPackageManager();
                ComponentName componentName2 = new ComponentName(context2, list.get(0).activityInfo.name);
                if (packageManager2.getComponentEnabledSetting(componentName2) != 2) {
                    packageManager2.setComponentEnabledSetting(componentName2, 2, 1);
                }
            }
        }
        if (pushPackage != null) {
            String packageName = pushPackage.getPackageName();
            // For a disabled push package the request gets result 1004, and a DisabledCommand
            // replaces the original before sending.
            if (pushPackage.isDisabled()) {
                PushManager.getInstance().notifyResult(((AppCommand) pushCommand).getRequestId(), 1004);
                pushCommand = new DisabledCommand();
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + pushCommand + StringCrypto.decryptString(""));
            }
            // Whichever command is current, original or replacement, is sent to the push package
            // by name.
            CommandSender.send(this.context, packageName, pushCommand);
            return;
        }
        // Reached only when no push package was found, so nothing is forwarded.
        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + pushCommand + StringCrypto.decryptString(""));
    }
}
