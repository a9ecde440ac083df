package app.ads;

import android.content.Context;

import app.download.ipc.NotifyMessage;
import app.download.ipc.PageEventRecord;
import app.download.ipc.PushReceiverBase;
import app.download.ipc.ResponseMessage;

public class MessageHandler extends PushReceiverBase {

    @Override
    public void onResponse(Context context, ResponseMessage message) {
        super.onResponse(context, message);
    }

    @Override
    public void onRecord(Context context, PageEventRecord record) {
        super.onRecord(context, record);
    }

    @Override
    public void onNotify(Context context, NotifyMessage message) {
        super.onNotify(context.getApplicationContext(), message);
    }
}
