/*
 * Adapts the Logger5 interface onto a Logging.LogSink. Each of the six methods null-checks its tag
 * and message, then forwards both to the sink with one fixed LogLevel. The constructor is
 * package-private; LoggerFactory.newLogger is where instances are made.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerAdapter implements Logger5 {
    final Logging.LogSink sink;

    LoggerAdapter(Logging.LogSink logSink) {
        this.sink = logSink;
    }

    @Override
    public void verbose(@NonNull String str, @NonNull String str2) {
        // A null tag or message throws here, before anything reaches the sink; the same check
        // opens every method below.
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        this.sink.log(Logging.LogLevel.V, str, str2);
    }

    @Override
    public void debug(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        this.sink.log(Logging.LogLevel.D, str, str2);
    }

    @Override
    public void info(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        this.sink.log(Logging.LogLevel.I, str, str2);
    }

    @Override
    public void warn(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        this.sink.log(Logging.LogLevel.W, str, str2);
    }

    @Override
    public void error(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        this.sink.log(Logging.LogLevel.E, str, str2);
    }

    @Override
    public void wtf(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString("EQNf"));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString("CBFf"));
        // wtf is sent at LogLevel.A, which is distinct from the E that error uses.
        this.sink.log(Logging.LogLevel.A, str, str2);
    }
}
