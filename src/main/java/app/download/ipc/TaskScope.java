package app.download.ipc;

import java.lang.ref.WeakReference;

/**
 * The scope a background task of {@link Tasks#submit} runs in: a weak hold on the object that started it,
 * through which the task posts its result back to the main thread ({@link Tasks#post}).
 */
public final class TaskScope<T> {
    final WeakReference<T> weakRef;

    public TaskScope(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
