package app.download.ipc;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Emitter;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

/**
 * Publisher that produces values by repeatedly calling a generator function with a per-Subscriber state.
 *
 * @param <T> the value type emitted
 * @param <S> the type of the per-Subscriber state
 */
public final class GeneratorObservable<T, S> extends Flowable<T> {
    final Callable<S> supplier;

    final BiFunction<S, Emitter<T>, S> generator;

    final Consumer<? super S> disposer;

    public GeneratorObservable(Callable<S> supplier, BiFunction<S, Emitter<T>, S> generator, Consumer<? super S> disposer) {
        this.supplier = supplier;
        this.generator = generator;
        this.disposer = disposer;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        S s;

        try {
            s = supplier.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, subscriber);
            return;
        }

        GeneratorEmitter<T, S> gen = new GeneratorEmitter<>(subscriber, generator, disposer, s);
        subscriber.onSubscribe(gen);
    }

    static final class GeneratorEmitter<T, S>
            extends AtomicLong
            implements Emitter<T>, Subscription {
        private static final long serialVersionUID = 7565982551505011832L;

        final Subscriber<? super T> actual;

        final BiFunction<S, ? super Emitter<T>, S> generator;

        final Consumer<? super S> disposeState;

        S state;

        volatile boolean cancelled;

        boolean hasNext;

        boolean terminate;

        GeneratorEmitter(Subscriber<? super T> actual,
                         BiFunction<S, ? super Emitter<T>, S> generator, Consumer<? super S> disposeState, S state) {
            this.actual = actual;
            this.generator = generator;
            this.disposeState = disposeState;
            this.state = state;
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                if (BackpressureHelper.add(this, n) != 0) {
                    return;
                }

                long r = 0;
                S s = state;
                BiFunction<S, ? super Emitter<T>, S> f = generator;

                for (;;) {

                    while (r != n) {
                        if (cancelled) {
                            state = null;
                            dispose(s);
                            return;
                        }

                        hasNext = false;

                        try {
                            s = f.apply(s, this);
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            cancelled = true;
                            state = null;
                            onError(e);
                            dispose(s);
                            return;
                        }

                        if (terminate) {
                            cancelled = true;
                            state = null;
                            dispose(s);
                            return;
                        }

                        r++;
                    }

                    n = get();
                    if (n == r) {
                        state = s;
                        n = addAndGet(-r);
                        if (n == 0) {
                            break;
                        }
                        r = 0;
                    }
                }
            }
        }

        private void dispose(S s) {
            try {
                disposeState.accept(s);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                if (BackpressureHelper.add(this, 1) == 0) {
                    S s = state;
                    state = null;
                    dispose(s);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (terminate) {
                return;
            }
            if (hasNext) {
                onError(new IllegalStateException(StringCrypto.decryptString("")));
                return;
            }

            if (t == null) {
                onError(new NullPointerException(StringCrypto.decryptString("")));
                return;
            }

            hasNext = true;

            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (terminate) {
                RxJavaPlugins.onError(t);
                return;
            }

            if (t == null) {
                t = new NullPointerException(StringCrypto.decryptString(""));
            }

            terminate = true;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (terminate) {
                return;
            }

            terminate = true;
            actual.onComplete();
        }
    }
}
