/*
 * Mutable holder for one nullable value of type T, accessed through setValue and getValue.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public interface Holder<T> {
    void setValue(@Nullable T value);

    @Nullable
    T getValue();
}
