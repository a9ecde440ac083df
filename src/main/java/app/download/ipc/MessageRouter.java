/*
 * Handles delivered push messages. A null message is dropped. Any other message is logged first.
 * Only a message of type 4098 is then treated as a PageEventRecord and passed to the listener's
 * onAck, and only when a listener is given.
 */
package app.download.ipc;

import android.content.Context;

public final class MessageRouter implements PushMessageDelivery {

    @Override
    public final void handleEvent(Context context, BaseMessage msg, PushMessageListener listener) {
        if (msg == null) {
            return;
        }

        PushClientLog.debug(new StringBuilder(StringCrypto.decryptString("")).append(msg).toString());

        // The cast below relies on every type-4098 message being a PageEventRecord; any other type
        // is only logged.
        if (msg.getType() == 4098) {
            PageEventRecord msgBase = (PageEventRecord) msg;
            if (listener != null)
                listener.onAck(context, msgBase);
        }
    }
}
