package app.download.ipc;

final class TrackerFactory extends LambdaBase<PageTracker> implements Supplier<PageTracker> {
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
