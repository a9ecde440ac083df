/*
 * Helper for closing a stream or other Closeable without forcing callers to handle IOException.
 */
package app.download.ipc;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    /**
     * A null argument is ignored. An IOException from close is logged and swallowed, while
     * unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                DebugLogger.log(StringCrypto.decryptString(""));
            }
        }
    }
}
