package app.download.ipc;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument, as Kotlin's {@link Function1}.
 */
public interface Consumer<P, R> extends Function1<P, R> {
}
