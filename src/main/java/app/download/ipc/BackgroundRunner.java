/*
 * Runs a task once on an RxJava scheduler by emitting a single dummy item and invoking the task
 * when it arrives. runInBackground uses the io scheduler and logs before it runs the task, while
 * runOnMainThread observes on the scheduler from MainScheduler.get(). Both return immediately, and
 * neither keeps the subscription.
 */
package app.download.ipc;

import kotlin.Unit;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundRunner {

    public static final void runInBackground(@NonNull final Function0<Unit> task) {
        Intrinsics.checkNotNull(task, StringCrypto.decryptString(""));
        // Both subscription and observation use io, so the task runs on an io worker thread and
        // the caller does not wait for it.
        Flowable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe((Consumer) (new Consumer() {
            public final void consume(String it) {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                task.invoke();
            }

            @Override
            public void accept(Object value) {
                this.consume((String) value);
            }
        }));
    }

    public static final void runOnMainThread(@NonNull final Function0<Unit> task) {
        Intrinsics.checkNotNull(task, StringCrypto.decryptString(""));
        Flowable.just("").observeOn(MainScheduler.get()).subscribe((Consumer) (new Consumer() {
            public final void consume(String it) {
                task.invoke();
            }

            @Override
            public void accept(Object value) {
                this.consume((String) value);
            }
        }));
    }

}
