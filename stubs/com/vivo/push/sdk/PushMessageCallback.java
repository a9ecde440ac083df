// Stand-in for the vivo push SDK type com.vivo.push.sdk.PushMessageCallback (not served here): only the members this tree calls.
package com.vivo.push.sdk;

import android.content.Context;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public interface PushMessageCallback {

    void onReceiveRegId(Context context, String regId);

    void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    boolean onNotificationMessageArrived(Context context, UPSNotificationMessage message);

    boolean isAllowNet(Context context);

    void onTransmissionMessage(Context context, UnvarnishedMessage message);
}
