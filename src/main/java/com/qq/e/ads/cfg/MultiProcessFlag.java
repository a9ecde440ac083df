/*
 * Process-wide flag that only the first setMultiProcess call can set; any later call leaves the
 * value unchanged and only logs a warning.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import app.download.ipc.StringCrypto;

public class MultiProcessFlag {
    private static boolean multiProcess;
    private static boolean flagSet;

    public static boolean isMultiProcess() {
        return multiProcess;
    }

    public static void setMultiProcess(boolean multiProcess) {
        if (!flagSet) {
            flagSet = true;
            MultiProcessFlag.multiProcess = multiProcess;
        } else {
            GDTLogger.w(StringCrypto.decryptString(""));
        }
    }
}
