package app.download.ipc;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import org.reactivestreams.Subscriber;

/**
 * Maps each source value to an inner source and merges their values.
 *
 * @param <T>
 * @param <U>
 */
public final class FlatMapObservable<T, U> extends Flowable<U> {

    final Publisher<T> source;

    final Function<? super T, ? extends Publisher<? extends U>> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    final int bufferSize;

    public FlatMapObservable(Publisher<T> source, Function<? super T, ? extends Publisher<? extends U>> mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> subscriber) {
        if (FlowableScalarXMap.tryScalarXMapSubscribe(source, subscriber, mapper)) {
            return;
        }

        source.subscribe(FlowableFlatMap.subscribe(subscriber, mapper, delayErrors, maxConcurrency, bufferSize));
    }
}
