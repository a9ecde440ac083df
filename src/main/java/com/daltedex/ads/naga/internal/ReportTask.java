/*
 * Reports a failed request. When sdkConfig is set, it stores a new AdItem carrying the slot id as
 * its url into the deviceInfo session's metadata. It then passes the error code to the loader
 * listener's onFailed and sends event 100 with that session through AdEventReporter.
 */
package com.daltedex.ads.naga.internal;

public class ReportTask implements Runnable {
    public final BaseAdRequest session;
    public final AdErrorCode impression;

    public ReportTask(BaseAdRequest session, AdErrorCode impression) {
        this.session = session;
        this.impression = impression;
    }

    @Override
    public void run() {
        if (session.sdkConfig != null) {
            AdItem adItem = new AdItem();
            adItem.url = session.slotId;
            AdSession mCacheMetaData = session.deviceInfo;
            // deviceInfo is used without a null check, unlike in AdListDispatcher.
            mCacheMetaData.metadata = adItem;
            AdHandler adAdapter = session.sdkConfig;
            AdErrorCode impression = this.impression;

            AdRequestLoader.Listener listener = ((AdRequestLoader) adAdapter).listener;
            // A missing listener skips only the callback; the event report below still runs.
            if (listener != null) {
                listener.onFailed(impression);

            }
            AdEventReporter.getInstance().reportAdEvent(100, impression, mCacheMetaData);

        }
    }
}
