// Stand-in for the vivo push SDK type com.vivo.push.util.ImageDownloadTask (not served here): fetches a notification's pictures, then posts it. Pictures are not fetched here; the notification is posted with its text.
package com.vivo.push.util;

import android.content.Context;

import com.vivo.push.model.InsideNotificationItem;

public final class ImageDownloadTask {

    private final Context context;
    private final InsideNotificationItem item;
    private final String requestId;
    private final boolean allowNet;

    public ImageDownloadTask(Context context, InsideNotificationItem item, String requestId, boolean allowNet) {
        this.context = context;
        this.item = item;
        this.requestId = requestId;
        this.allowNet = allowNet;
    }

    public void execute(String iconUrl, String picUrl) {
        PushLog.debug("ImageDownloadTask", "pictures not fetched: " + iconUrl + " " + picUrl + " net=" + allowNet);
        NotifyAdapterUtil.pushNotification(context, item, requestId);
    }
}
