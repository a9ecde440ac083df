/*
 * Listens for a package broadcast and acts only when it matches the one a_2 download record passed
 * to the constructor. Fields w and x of that record choose between sending an info report and then
 * opening x outside the app, or, when l is set, launching the matched package after a short pause.
 * The receiver unregisters itself once the first branch runs, and in the launch branch only when
 * the launch succeeds. An InstallTask registers it.
 */
package com.baidu.mobads.install;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobads.command.a_2;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdPackageUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.download.ipc.StringCrypto;

public class InstallReceiver extends BroadcastReceiver {
    /**
     * The download record whose fields i, w, x and l decide whether a broadcast matches and what
     * happens next.
     */
    private a_2 command;
    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();

    public InstallReceiver(a_2 apkdownloadrecord) {
        command = apkdownloadrecord;
    }

    @Override
    @TargetApi(3)
    public void onReceive(Context context, Intent intent) {
        // Broadcasts whose action is not the decrypted constant are ignored without further work.
        if (intent.getAction().equals(StringCrypto
                .decryptString("")))
            if (intent.getDataString().replace(StringCrypto
                    .decryptString("")
                    , "").equals(command.i)) {
                IXAdPackageUtils ixadpackageutils = XAdSDKFoundationFacade
                        .getInstance()
                        .getPackageUtils();
                // The report-and-open path needs w true and a non-empty x; otherwise control falls
                // to the launch path, which is gated by l.
                if (command.w && command.x != null && !command.x.equals("")) {
                    IXAdConstants ixadconstants = XAdSDKFoundationFacade
                            .getInstance()
                            .getAdConstants();
                    // sendAPOInfo receives x, the stripped package string, the fixed value 381,
                    // the download action type and 0; x is opened with browserOutside only when it
                    // returns true.
                    if (ixadpackageutils.sendAPOInfo(context, command.x,
                            intent.getDataString().replace(StringCrypto
                                            .decryptString("")
                                    ,
                                    ""),
                            381, ixadconstants.getActTypeDownload(), 0))
                        XAdSDKFoundationFacade
                                .getInstance()
                                .getCommonUtils()
                                .browserOutside(context, command.x);
                    // Unregistered whether or not sendAPOInfo succeeded, so this record is handled
                    // once.
                    context.unregisterReceiver(this);
                } else if (command.l) {
                    try {
                        // Waits 600 ms on the receiving thread before asking the package manager
                        // for a launch intent.
                        Thread.sleep(600L);
                        Intent intent1 = context
                                .getPackageManager()
                                .getLaunchIntentForPackage(intent
                                                                   .getDataString()
                                                                   .replace(StringCrypto
                                                                                    .decryptString("")
                                                                           ,
                                                                           ""));
                        // NEW_TASK is needed because startActivity is called from a Context that
                        // may not be an Activity.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        context.unregisterReceiver(this);
                    } catch (Exception exception) {
                        logger.d(StringCrypto.decryptString("")
                                , exception);
                    }
                }
            }
    }
}
