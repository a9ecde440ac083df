package app.download.ipc;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

/**
 * Adapts an ObservableSource to Flowable
 * @param <T>
 */
public final class FlowableAdapter<T> extends Flowable<T> {

    private final ObservableSource<T> source;

    public FlowableAdapter(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new SubscriberAdapter(subscriber));
    }

    static class SubscriberAdapter<T> implements Subscription, Observer<T> {
        private final Subscriber<? super T> downstream;
        private Disposable disposable;

        SubscriberAdapter(Subscriber<? super T> subscriber) {
            downstream = subscriber;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void request(long n) {
            // nothing to do
        }

        @Override
        public void cancel() {
            disposable.dispose();
        }
    }
}
