package app.download.ipc;

public interface Logger5 {

    void verbose(@NonNull2 String tag, @NonNull2 String string);

    void debug(@NonNull2 String tag, @NonNull2 String string);

    void info(@NonNull2 String tag, @NonNull2 String string);

    void warn(@NonNull2 String tag, @NonNull2 String string);

    void error(@NonNull2 String tag, @NonNull2 String string);

    void wtf(@NonNull2 String tag, @NonNull2 String string);
}
