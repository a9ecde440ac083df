/*
 * Declares the factory that creates page events, plus a helper for calls that omit the action. Bit
 * 8 of the mask replaces the action with null, and a non-null obj throws
 * UnsupportedOperationException.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface PageEventFactory {
    @NonNull
    BaseTrackEvent createPageEvent(@NonNull String label, long time, long duration, @Nullable String action, @Nullable EventType2.MediaType2 type);

    public final class DefaultImpls {
        @NonNull
        public static BaseTrackEvent createPageEvent$default(PageEventFactory pageEventFactory, String label, long time, long duration, String str, EventType2.MediaType2 mediaType2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            // Only bit 8 is read; with mask 0, str is passed as given.
            return pageEventFactory.createPageEvent(label, time, duration, (i & 8) != 0 ? (String) null : str, mediaType2);
        }
    }
}
