/*
 * Registers an InstallReceiver for a decrypted action and data scheme, then hands the APK file to
 * method b of the package utils. The Context used for both steps is field b, inherited from d.
 * setReceiver must be called before register, because register passes whatever receiver is held at
 * that moment.
 */
package com.baidu.mobads.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.broadcast.d;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.File;

import app.download.ipc.StringCrypto;

public class InstallTask extends d {
    private File apkFile;
    private Boolean enabled;
    private String packageName;
    private InstallReceiver receiver;

    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();


    public InstallTask(Context context, String s, File file, boolean flag) {
        super(context);
        packageName = s;
        apkFile = file;
        enabled = Boolean.valueOf(flag);
    }

    public void setReceiver(BroadcastReceiver broadcastreceiver) {
        // The cast means only an InstallReceiver is accepted; any other receiver type throws
        // ClassCastException.
        receiver = (InstallReceiver) broadcastreceiver;
    }

    public void register() {
        try {
            // With no package name, no receiver is registered, but the APK file is still passed on
            // below.
            if (packageName != null) {
                IntentFilter intentfilter = new IntentFilter(StringCrypto
                        .decryptString(""));
                intentfilter.addDataScheme(StringCrypto
                        .decryptString(""));
                b.registerReceiver(receiver, intentfilter);
            }
            // Runs after registration so the receiver is already listening when the file is handed
            // over.
            XAdSDKFoundationFacade
                    .getInstance()
                    .getPackageUtils()
                    .b(b, apkFile);
        } catch (Exception exception) {
            logger.e(StringCrypto.decryptString(""),
                    "");
        }
    }
}
