package app.download.ipc;

import android.support.annotation.NonNull;

public interface Logger5 {

    void verbose(@NonNull String tag, @NonNull String string);

    void debug(@NonNull String tag, @NonNull String string);

    void info(@NonNull String tag, @NonNull String string);

    void warn(@NonNull String tag, @NonNull String string);

    void error(@NonNull String tag, @NonNull String string);

    void wtf(@NonNull String tag, @NonNull String string);
}
