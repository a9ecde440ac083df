/*
 * Adapts a Kotlin supplier to an RxJava mapping function. apply casts the incoming item to String,
 * checks it for null and ignores it, and the supplier's value becomes the output.
 */
package app.download.ipc;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

final class LoaderMapper<T, R> implements Function<T, R> {
    final Function0 supplier;

    public final T load(@NonNull String it) {
        Intrinsics.checkNotNull(it, StringCrypto.decryptString("DBY="));
        return (T) this.supplier.invoke();
    }

    @Override
    public R apply(T value) {
        return (R) this.load((String) value);
    }

    LoaderMapper(Function0 supplier) {
        this.supplier = supplier;
    }
}
