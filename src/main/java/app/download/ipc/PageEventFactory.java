package app.download.ipc;

public interface PageEventFactory {
    @NonNull2
    TrackEvent2 createPageEvent(@NonNull2 String label, long time, long duration, @Nullable2 String action, @Nullable2 EventType2.MediaType2 type);

    public final class DefaultImpls {
        @NonNull2
        public static TrackEvent2 createPageEvent$default(PageEventFactory pageEventFactory, String label, long time, long duration, String str, EventType2.MediaType2 mediaType2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            return pageEventFactory.createPageEvent(label, time, duration, (i & 8) != 0 ? (String) null : str, mediaType2);
        }
    }
}
