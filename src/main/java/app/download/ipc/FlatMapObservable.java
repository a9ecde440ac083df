package app.download.ipc;

/**
 * Maps each source value to an inner source and merges their values.
 *
 * @param <T>
 * @param <U>
 */
public final class FlatMapObservable<T, U> extends Observable2<U> {

    final Source<T> source;

    final Mapper<? super T, ? extends Source<? extends U>> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    final int bufferSize;

    public FlatMapObservable(Source<T> source, Mapper<? super T, ? extends Source<? extends U>> mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> subscriber) {
        if (ScalarXMap.trySubscribeScalar(source, subscriber, mapper)) {
            return;
        }

        source.subscribe(FlatMapSubscriber.create(subscriber, mapper, delayErrors, maxConcurrency, bufferSize));
    }
}
