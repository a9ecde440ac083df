package app.download.ipc;

import kotlin.jvm.internal.Lambda;

final class TrackerFactory extends Lambda<PageTracker> implements Supplier<PageTracker> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    @Override
    @NonNull
    public final PageTracker invoke() {
        return PageTracker.Companion.getInstance();
    }

    TrackerFactory() {
        super(0);
    }

}
