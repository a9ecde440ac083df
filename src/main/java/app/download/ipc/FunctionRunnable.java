/*
 * Adapts a Kotlin Function0 so it can run as a Runnable; run invokes it and passes the result to
 * Preconditions2.checkExpressionNotNull.
 */
package app.download.ipc;

import kotlin.jvm.functions.Function0;

final class FunctionRunnable implements Runnable {
    private final Function0 function;

    FunctionRunnable(Function0 supplier) {
        this.function = supplier;
    }

    @Override
    public final void run() {
        Preconditions2.checkExpressionNotNull(this.function.invoke(), Crypto.decrypt(""));
    }
}
