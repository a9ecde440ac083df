/*
 * The concrete download notifier. It supplies the notification channel id from an encrypted string
 * and otherwise relies on the base class for building and showing notifications.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import app.download.ipc.StringCrypto;

public class DefaultDownloadNotifier extends DownloadNotifierBase {
    public DefaultDownloadNotifier(Context context) {
        super(context);
    }

    public static int instanceCount = 0;
    @Override
    public String getChannelId() {
        return StringCrypto.decryptString("");
    }
}
