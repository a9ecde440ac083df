/*
 * Creates PageView events and links each one to the page before it. The previous event's label
 * becomes the new page id and its name becomes the new screen name. The page is then appended to
 * SessionTracker and remembered for the next call. A null type falls back to ACTIVITY.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PageEventFactoryImpl implements PageEventFactory {
    /**
     * Null until the first call, so the first page gets a null page id and a null screen name.
     */
    private BaseTrackEvent lastEvent;

    @Override
    @NonNull
    public BaseTrackEvent createPageEvent(@NonNull String pageName, long viewTime, long referenceTime, @Nullable String label, @Nullable EventType2.MediaType2 type) {
        Intrinsics.checkNotNullParameter(pageName, StringCrypto.decryptString(""));
        PageView pageView = new PageView();
        pageView.setLabel(label);
        pageView.setName(pageName);
        type = type == null ? EventType2.MediaType2.ACTIVITY : type;
        pageView.setPageType(type);
        BaseTrackEvent trackEvent = this.lastEvent;
        pageView.setPageId(trackEvent != null ? trackEvent.getLabel() : null);
        BaseTrackEvent last = this.lastEvent;
        pageView.setScreenName(last != null ? last.getName() : null);
        pageView.setViewTime(viewTime);
        pageView.setReferenceTime(referenceTime);
        SessionTracker.Companion.append(pageView);
        // Updated only after the append, so the next page links to this one.
        this.lastEvent = pageView;
        return pageView;
    }
}
