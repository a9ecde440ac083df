package app.download.ipc;

import kotlin.jvm.functions.Function0;

/**
 * A function without arguments, as Kotlin's {@link Function0}.
 */
public interface Supplier<R> extends Function0<R> {
}
