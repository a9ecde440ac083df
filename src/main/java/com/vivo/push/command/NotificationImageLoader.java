/*
 * Runs on TaskExecutor after NotificationHandler accepts a notification, and decides whether and
 * how to display it. It first gives the app callback the converted message. A true return means
 * the app has handled the message itself, and nothing more is done. Otherwise it builds an
 * ImageDownloadTask and picks the big picture URL, using the pure picture URL and falling back to
 * the cover URL. If the item does not allow big pictures on mobile data and the active network is
 * a connected mobile one, it drops both picture URLs. Finally it starts the download with the icon
 * URL and the chosen picture URL.
 */
package com.vivo.push.command;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.protocol.NotificationItemCommand;
import com.vivo.push.util.ImageDownloadTask;
import com.vivo.push.util.ItemConverter;
import com.vivo.push.util.PushLog;

import app.download.ipc.StringCrypto;

final class NotificationImageLoader implements Runnable {
    /**
     * Gives access to the handler's context and app callback. The same callback is asked both
     * whether the message was consumed and whether network use is allowed.
     */
    final NotificationHandler parent;
    final InsideNotificationItem item;
    final NotificationItemCommand command;

    NotificationImageLoader(final NotificationHandler parent0, final InsideNotificationItem insideNotificationItem, final NotificationItemCommand notificationItemCommand) {
        super();
        this.parent = parent0;
        this.item = insideNotificationItem;
        this.command = notificationItemCommand;

    }

    @Override
    public final void run() {
        if (this.parent.callback.onNotificationMessageArrived(this.parent.context, ItemConverter.convert(this.item))) {
            PushLog.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // The task is built before the picture decision, and it gets the same item object that is
        // cleared below.
        ImageDownloadTask downloadTask = new ImageDownloadTask(this.parent.context, this.item, this.command.getRequestId(), this.parent.callback.isAllowNet(this.parent.context));
        boolean showBigPicOnMobileNet = this.item.isShowBigPicOnMobileNet();
        String purePicUrl = this.item.getPurePicUrl();
        // An empty pure picture URL falls back to the cover URL. If both are empty, no network
        // check is made and purePicUrl stays empty for the download.
        if (TextUtils.isEmpty(purePicUrl)) {
            purePicUrl = this.item.getCoverUrl();
        }
        if (!TextUtils.isEmpty(purePicUrl)) {
            PushLog.i(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(showBigPicOnMobileNet).toString());
            if (showBigPicOnMobileNet) {
                PushLog.printLog(this.parent.context, StringCrypto.decryptString(""));
            } else {
                PushLog.printLog(this.parent.context, StringCrypto.decryptString(""));
                ConnectivityManager connectivityManager = (ConnectivityManager) this.parent.context.getSystemService(StringCrypto.decryptString(""));
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Maps the network state to 0 (no network or not connected), 1 (mobile), 2 (Wi-Fi)
                // or 3 (any other type). Only 1 changes the outcome: a connected Wi-Fi network
                // gives 2, and the picture is kept.
                int type = (activeNetworkInfo == null || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) ? 0 : activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        ? 1
                        : activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
                // on mobile data the big picture is dropped
                if (type == 1) {
                    purePicUrl = null;
                    // The URLs are also cleared on the item itself, because the download task
                    // holds that same object and would otherwise still see them.
                    this.item.clearCoverUrl();
                    this.item.clearPurePicUrl();

                }
            }
        }
        // purePicUrl may be null or empty here, meaning the download has no big picture.
        downloadTask.execute(this.item.getIconUrl(), purePicUrl);
    }


}
