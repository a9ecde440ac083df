/*
 * Deprecated subclass of ExtractorSource that adds nothing and passes each constructor's arguments
 * straight to the matching superclass constructor.
 */
package app.download.ipc;

@Deprecated
public final class LegacyExtractorSource extends ExtractorSource {
    @Deprecated
    public LegacyExtractorSource() {
    }

    @Deprecated
    public LegacyExtractorSource(boolean z) {
        super(z);
    }

    @Deprecated
    public LegacyExtractorSource(boolean z, EventDispatcher3 invalidate) {
        super(z, invalidate);
    }
}
