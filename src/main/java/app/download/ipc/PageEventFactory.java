package app.download.ipc;

public interface PageEventFactory {
    @nmu
    TrackEvent2 createPageEvent(@nmu String label, long time, long duration, @nml String action, @nml EventType2.MediaType2 type);

    public final class DefaultImpls {
        @nmu
        public static TrackEvent2 createPageEvent$default(PageEventFactory pageEventFactory, String label, long time, long duration, String str, EventType2.MediaType2 mediaType2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            return pageEventFactory.createPageEvent(label, time, duration, (i & 8) != 0 ? (String) null : str, mediaType2);
        }
    }
}
