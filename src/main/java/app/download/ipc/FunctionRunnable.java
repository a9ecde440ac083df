package app.download.ipc;

final class FunctionRunnable implements Runnable {
    private final Supplier function;

    FunctionRunnable(Supplier supplier) {
        this.function = supplier;
    }

    @Override
    public final void run() {
        Preconditions2.checkExpressionNotNull(this.function.invoke(), Crypto.decrypt(""));
    }
}
