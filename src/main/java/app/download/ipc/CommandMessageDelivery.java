package app.download.ipc;

import android.content.Context;

/**
 * Hands the push service's command answers (type 4105) to the listener.
 */
public final class CommandMessageDelivery implements PushMessageDelivery {
    @Override
    public void handleEvent(Context context, BaseMessage event, PushMessageListener listener) {
        if (event != null && event.getType() == ResponseMessage.TYPE && listener != null) {
            listener.onResponse(context, (ResponseMessage) event);
        }
    }
}
