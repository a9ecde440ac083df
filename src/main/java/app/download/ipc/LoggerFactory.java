/*
 * Singleton factory whose newLogger rejects a null sink and otherwise returns a new LoggerAdapter
 * around it on every call; adapters are neither cached nor shared.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerFactory {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {
    }

    @NonNull
    public final Logger5 newLogger(@NonNull Logging.LogSink logSink) {
        Intrinsics.checkNotNull(logSink, StringCrypto.decryptString(""));
        return new LoggerAdapter(logSink);
    }
}
