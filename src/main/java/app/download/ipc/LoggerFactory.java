package app.download.ipc;

public final class LoggerFactory {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {
    }

    @NonNull2
    public final Logger5 newLogger(@NonNull2 Logging.LogSink logSink) {
        Preconditions2.checkNotNull(logSink, StringCrypto.decryptString(""));
        return new LoggerAdapter(logSink);
    }
}
