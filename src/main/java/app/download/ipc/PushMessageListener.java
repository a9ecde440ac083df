package app.download.ipc;

import android.content.Context;

/**
 * Gets the vendor push messages of each kind.
 */
public interface PushMessageListener {
    void onAck(Context context, PageEventRecord record);

    void onNotify(Context context, NotifyMessage message);

    void onResponse(Context context, ResponseMessage message);
}
