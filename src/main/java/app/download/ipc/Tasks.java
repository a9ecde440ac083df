package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a task off the main thread with a {@link TaskScope} of its receiver, and brings a step of it
 * back to the main thread while the receiver is still there.
 */
public final class Tasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Tasks() {
    }

    /**
     * Starts task on the background pool. Bit 1 of mask means no exception handler was given; the
     * last argument is unused.
     */
    @SuppressWarnings("unchecked")
    public static <T> Future<Unit> submit(T receiver, final Function1<Throwable, Unit> exceptionHandler,
                                          final Function1<TaskScope<T>, ?> task, int mask, Object unused) {
        final Function1<Throwable, Unit> handler = (mask & 1) != 0 ? null : exceptionHandler;
        final TaskScope<T> scope = new TaskScope<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(scope);
            } catch (Throwable t) {
                if (handler != null) {
                    handler.invoke(t);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /** Runs f with the receiver on the main thread; false when the receiver is gone. */
    public static <T> boolean post(TaskScope<T> scope, final Function1<T, ?> f) {
        final T receiver = scope.weakRef.get();
        if (receiver == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(receiver);
        } else {
            MAIN.post(() -> f.invoke(receiver));
        }
        return true;
    }
}
