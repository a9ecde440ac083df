package app.download.ipc;

import kotlin.jvm.internal.Lambda;

/**
 * The base of the compiled Kotlin lambdas; the same as Kotlin's {@link Lambda}.
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
