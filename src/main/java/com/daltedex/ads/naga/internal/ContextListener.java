package com.daltedex.ads.naga.internal;

import android.content.Context;

/**
 * Reports a load that ran past the time limit as a failed load.
 */
public class ContextListener implements Listener {
    public final Context context;

    public ContextListener(Context context) {
        this.context = context;
    }

    @Override
    public void onTimeout(TimeoutPayload payload) {
        if (payload != null) {
            AdEventReporter.getInstance().reportAdEvent(payload.eventType, AdErrorCode.LOAD_FAILED, payload.request);
        }
    }
}
