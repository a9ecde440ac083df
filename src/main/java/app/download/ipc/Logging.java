package app.download.ipc;

/**
 * The log levels and the sink that a {@link LoggerAdapter} writes to.
 */
public final class Logging {

    public enum LogLevel {
        V, D, I, W, E, A
    }

    public interface LogSink {
        void log(LogLevel level, String tag, String message);
    }

    private Logging() {
    }
}
