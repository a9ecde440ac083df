/*
 * Keeps one shared AnrMonitor behind a lazily created singleton and forwards start to it.
 */
package app.download.ipc;

import android.content.Context;

public class AnrReporter {

    private final AnrMonitor service;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed reporter to
     * other threads.
     */
    private static volatile AnrReporter instance;

    /**
     * The Context is used only on the first call; later calls return the existing reporter
     * whatever is passed.
     */
    public static AnrReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AnrReporter.class) {
                if (instance == null) {
                    instance = new AnrReporter(context);
                }
            }
        }
        return instance;
    }

    private AnrReporter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        service = new AnrMonitor(context);
    }

    public void start() {
        service.start();
    }

}
