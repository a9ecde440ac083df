package app.download.ipc;

/**
 * Emits a single constant value to each subscriber.
 *
 * @param <T>
 */
public final class ScalarObservable<T> extends Observable2<T> implements ValueCallable<T> {

    private final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        observer.onSubscribe(new ScalarSubscription<>(observer, value));
    }

    /*
     * Returns the constant value directly without subscribing.
     */
    @Override
    public T call() {
        return value;
    }
}
