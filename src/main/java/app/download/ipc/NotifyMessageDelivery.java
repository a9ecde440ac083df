/*
 * Logs each non-null event and passes events of type 4103 to the listener's onNotify. Null events
 * are ignored, other types are dropped silently, and a null listener skips the callback.
 */
package app.download.ipc;

import android.content.Context;

public final class NotifyMessageDelivery implements PushMessageDelivery {

    @Override
    public final void handleEvent(Context context, BaseMessage event, PushMessageListener listener) {
        if (event == null) {
            return;
        }
        PushClientLog.debug(StringCrypto.decryptString("") + event);
        if(event.getType() == 4103) {
            // The cast throws ClassCastException if a class other than NotifyMessage reports type
            // 4103.
            NotifyMessage notifyData = (NotifyMessage) event;
            if(listener!=null) {
                listener.onNotify(context, notifyData);
            }
        }
    }

}
