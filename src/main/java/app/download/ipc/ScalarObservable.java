package app.download.ipc;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.ScalarSubscription;

/**
 * Emits a single constant value to each subscriber.
 *
 * @param <T>
 */
public final class ScalarObservable<T> extends Flowable<T> implements ScalarCallable<T> {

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
