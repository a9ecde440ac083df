package app.download.ipc;

/**
 * The error sink under another name; exceptions go to {@link ErrorReporter2}.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }

    public static void report(Throwable throwable) {
        ErrorReporter2.report(throwable);
    }
}
