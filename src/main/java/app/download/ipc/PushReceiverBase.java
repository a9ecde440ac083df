package app.download.ipc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the vendor push service starts with its messages: each intent is read by
 * PushManager3's handlers and the message comes back through onRecord, onNotify or onResponse.
 */
public class PushReceiverBase extends Service implements PushMessageListener {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            PushManager3.getInstance().processMessage(getApplicationContext(), intent, this);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onAck(Context context, PageEventRecord record) {
        onRecord(context, record);
    }

    public void onRecord(Context context, PageEventRecord record) {
        PushClientLog.debug("record " + record.getMessageId());
    }

    @Override
    public void onNotify(Context context, NotifyMessage message) {
        PushClientLog.debug(String.valueOf(message));
    }

    @Override
    public void onResponse(Context context, ResponseMessage message) {
        PushClientLog.debug(String.valueOf(message));
    }
}
