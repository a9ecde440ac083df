/*
 * Contract for handling one BaseMessage with a Context and a listener; NotifyMessageDelivery
 * implements it.
 */
package app.download.ipc;

import android.content.Context;

public interface PushMessageDelivery {

    void handleEvent(Context ctx, BaseMessage event, PushMessageListener listener);

}
