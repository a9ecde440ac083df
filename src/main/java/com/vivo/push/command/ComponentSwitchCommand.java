/*
 * Switches this app's push service and push broadcast receiver to enabled, disabled or the
 * manifest default, as a component-state command asks. Each component is found by querying the
 * package manager with an intent restricted to this app's package, and only the first match is
 * changed. AccountSwitchCommand also calls enableService and disableService and relies on their
 * return value to learn whether the state really changed. Nothing is done when this app is itself
 * the push package.
 */
package com.vivo.push.command;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vivo.push.BaseCommand;
import com.vivo.push.PushCommand;
import com.vivo.push.message.ComponentStateCommand;
import com.vivo.push.util.PushLog;
import com.vivo.push.util.PushPackageUtils;

import java.util.List;

import app.download.ipc.StringCrypto;

final class ComponentSwitchCommand extends BaseCommand {
    ComponentSwitchCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    /**
     * Resolves the service with flags 576, which is GET_SIGNATURES (64) plus
     * MATCH_DISABLED_COMPONENTS (512), so a service that is currently disabled is still found and
     * can be turned back on. Returns true only when the state was set to 1,
     * COMPONENT_ENABLED_STATE_ENABLED; it returns false when no service matches or it was already
     * enabled.
     */
    public static boolean enableService(Context context) {
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 576);
        if (list == null || list.size() <= 0) {
            PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, list.get(0).serviceInfo.name);
        // Comparing first makes a second enable a no-op that returns false; flag 1 is
        // DONT_KILL_APP, so the app keeps running.
        if (packageManager.getComponentEnabledSetting(componentName) != 1) {
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }
        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return false;
    }

    /**
     * Mirrors enableService with state 2, COMPONENT_ENABLED_STATE_DISABLED. It is true only when a
     * found service moved from enabled or default to disabled.
     */
    public static boolean disableService(Context context) {
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 576);
        if (list == null || list.size() <= 0) {
            PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, list.get(0).serviceInfo.name);
        if (packageManager.getComponentEnabledSetting(componentName) != 2) {
            packageManager.setComponentEnabledSetting(componentName, 2, 1);
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }
        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return false;
    }

    /**
     * Looks up this app's push receivers for one intent action and, if that yields nothing, for a
     * second one. Exceptions from either query are swallowed, so the result can be null as well as
     * empty, and callers check both.
     */
    private static List<ResolveInfo> queryReceivers(Context context) {
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> list = null;
        try {
            list = context.getPackageManager().queryBroadcastReceivers(intent, 576);
        } catch (Exception unused) {
        }
        // The fallback query runs when the first one threw, returned null or returned an empty
        // list.
        if (list == null || list.size() <= 0) {
            Intent intent2 = new Intent(StringCrypto.decryptString(""));
            intent2.setPackage(context.getPackageName());
            try {
                list = context.getPackageManager().queryBroadcastReceivers(intent2, 576);
            } catch (Exception unused2) {
            }
        }
        return list;
    }

    @Override
    protected final void process(PushCommand pushCommand) {
        // The command is ignored when this app's package name equals the push package name; the
        // cast to ComponentStateCommand happens only past this check.
        if (!this.context.getPackageName().equals(PushPackageUtils.findPushPackageName(this.context))) {
            ComponentStateCommand stateCommand = (ComponentStateCommand) pushCommand;
            // Service and receiver states are handled independently. Each uses 2 for disabled, 1
            // for enabled and 0 for default, matching the COMPONENT_ENABLED_STATE constants, and
            // any other value leaves that component alone.
            int serviceState = stateCommand.getServiceState();
            int receiverState = stateCommand.getReceiverState();
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + serviceState + StringCrypto.decryptString("") + receiverState);
            if (serviceState == 2) {
                disableService(this.context);
            } else if (serviceState == 1) {
                enableService(this.context);
            } else if (serviceState == 0) {
                Context context = this.context;
                Intent intent = new Intent(StringCrypto.decryptString(""));
                intent.setPackage(context.getPackageName());
                List<ResolveInfo> list3 = context.getPackageManager().queryIntentServices(intent, 576);
                if (list3 == null || list3.size() <= 0) {
                    PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    ComponentName componentName = new ComponentName(context, list3.get(0).serviceInfo.name);
                    if (packageManager.getComponentEnabledSetting(componentName) != 0) {
                        packageManager.setComponentEnabledSetting(componentName, 0, 1);
                        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    } else {
                        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            }
            // The receiver name is read from activityInfo because ResolveInfo describes broadcast
            // receivers with an ActivityInfo.
            if (receiverState == 2) {
                Context context2 = this.context;
                List<ResolveInfo> queryReceivers = queryReceivers(context2);
                if (queryReceivers == null || queryReceivers.size() <= 0) {
                    PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } else {
                    String str = queryReceivers.get(0).activityInfo.name;
                    // An empty class name cannot form a ComponentName, so the step is logged and
                    // skipped.
                    if (TextUtils.isEmpty(str)) {
                        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    } else {
                        PackageManager packageManager2 = context2.getPackageManager();
                        ComponentName componentName2 = new ComponentName(context2, str);
                        if (packageManager2.getComponentEnabledSetting(componentName2) != 2) {
                            packageManager2.setComponentEnabledSetting(componentName2, 2, 1);
                            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        } else {
                            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        }
                    }
                }
                // The SDK manager is refreshed after every disable request, even when no receiver
                // was found or it was already disabled.
                com.vivo.push.sdk.SdkManager.getInstance().refresh();
            } else if (receiverState == 1) {
                Context context3 = this.context;
                List<ResolveInfo> queryReceivers2 = queryReceivers(context3);
                if (queryReceivers2 == null || queryReceivers2.size() <= 0) {
                    PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                String str2 = queryReceivers2.get(0).activityInfo.name;
                if (TextUtils.isEmpty(str2)) {
                    PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                PackageManager packageManager3 = context3.getPackageManager();
                ComponentName componentName3 = new ComponentName(context3, str2);
                if (packageManager3.getComponentEnabledSetting(componentName3) != 1) {
                    packageManager3.setComponentEnabledSetting(componentName3, 1, 1);
                    PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else if (receiverState == 0) {
                Context context4 = this.context;
                List<ResolveInfo> queryReceivers3 = queryReceivers(context4);
                if (queryReceivers3 == null || queryReceivers3.size() <= 0) {
                    PushLog.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                String str3 = queryReceivers3.get(0).activityInfo.name;
                if (TextUtils.isEmpty(str3)) {
                    PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                PackageManager packageManager4 = context4.getPackageManager();
                ComponentName componentName4 = new ComponentName(context4, str3);
                if (packageManager4.getComponentEnabledSetting(componentName4) != 0) {
                    packageManager4.setComponentEnabledSetting(componentName4, 0, 1);
                    PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }
}
