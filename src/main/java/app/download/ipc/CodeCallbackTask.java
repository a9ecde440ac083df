package app.download.ipc;

/**
 * Hands a result code to a listener, posted on the main thread by the HMS glue.
 */
public class CodeCallbackTask implements Runnable {

    private final IntResultListener listener;

    private final int code;

    public CodeCallbackTask(IntResultListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onResult(code);
        }
    }
}
