package app.download.ipc;

import android.content.Context;

public class CrashReporter2 {

    private final AnrMonitor service;
    private static volatile CrashReporter2 instance;

    public static CrashReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashReporter2.class) {
                if (instance == null) {
                    instance = new CrashReporter2(context);
                }
            }
        }
        return instance;
    }

    private CrashReporter2(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        service = new AnrMonitor(context);
    }

    public void start() {
        service.start();
    }

}
