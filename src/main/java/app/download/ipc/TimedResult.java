/*
 * Base for timed outcomes. The constructor records the start time, and finish stores code, status
 * and message and sets durationMs to the time elapsed since construction. Subclasses supply
 * getCode and getLabel.
 */
package app.download.ipc;

abstract class TimedResult {
    String name;
    long startMs;
    long durationMs;
    int type;
    int resultCode;
    int status;
    String message;

    private static final String logTag = StringCrypto.decryptString("");

    TimedResult(String n, int t) {
        name = n;
        type = t;
        startMs = System.currentTimeMillis();
    }

    /**
     * Calling finish again overwrites the fields and measures from the same start.
     */
    void finish(int code, int status, String msg) {
        this.resultCode = code;
        this.status = status;
        this.message = msg;
        this.durationMs = System.currentTimeMillis() - startMs;
    }

    abstract int getCode();

    abstract String getLabel();
}
