package app.download.ipc;

import android.content.Context;
import android.content.Intent;

/**
 * Reads the app messages (type 4098) of the push service into a PageEventRecord.
 */
public final class ReceiverC extends BaseMessageHandler {
    static final int TYPE = 4098;

    @Override
    public BaseMessage handleMessage(Context context, int flags, Intent intent) {
        return TYPE == flags ? parseIntent(intent) : null;
    }

    @Override
    public BaseMessage parseIntent(Intent intent) {
        PageEventRecord record = new PageEventRecord();
        record.setMessageId(intent.getStringExtra(PushManager3.EXTRA_MESSAGE_ID));
        record.setPayload(intent.getStringExtra(PushManager3.EXTRA_CONTENT));
        return record;
    }
}
