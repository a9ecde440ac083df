/*
 * Accumulates heartbeat counters and flags in public fields and, when reportIfDue is called, sends
 * them as analytics event 66001 through UTMini, limited by elapsed time. lastReportTime is the
 * only state the class updates itself. It moves forward only after commitEvent returns, so a
 * failed send leaves the next call free to try again.
 */
package com.taobao.accs.ut.stats;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class HeartbeatEvent {

    /**
     * Starts at 0, so the first call passes the 20-minute gate as soon as startTime is more than a
     * minute old.
     */
    private long lastReportTime = 0;
    public int successCount;
    public int failureCount;
    public boolean background;
    public boolean wifi;
    public boolean reported = false;
    public int errorCode = 0;
    public int retryCount = 0;
    public String message;
    public String host;
    public long startTime;

    public void reportIfDue() {
        long now = System.currentTimeMillis();

        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d(StringCrypto.decryptString(""), StringCrypto.decryptString("")
                + (now - lastReportTime)
                + StringCrypto.decryptString("") + (now - startTime));
        }
        // report at most every 20 minutes, and not within a minute of startTime
        if (now - lastReportTime > 20 * 60 * 1000 && now - startTime > 60 * 1000) {
            // Example: with lastReportTime 0 and startTime 30 s ago, now - startTime is 30000, not
            // above 60000, so nothing is sent; 31 s later it is 61000 and the event goes out.
            Map<String, String> arg = new HashMap<String, String>();
            String arg0 = null, arg1 = null, arg2 = null;
            try {
                arg0 = String.valueOf(errorCode);
                arg1 = String.valueOf(retryCount);
                arg2 = String.valueOf(221);
                arg.put(StringCrypto.decryptString(""), String.valueOf(successCount));
                arg.put(StringCrypto.decryptString(""), String.valueOf(failureCount));
                arg.put(StringCrypto.decryptString(""), String.valueOf(reported));
                arg.put(StringCrypto.decryptString(""), String.valueOf(host));
                arg.put(StringCrypto.decryptString(""), String.valueOf(startTime));
                arg.put(StringCrypto.decryptString(""), String.valueOf(now));
                arg.put(StringCrypto.decryptString(""), String.valueOf(wifi));
                arg.put(StringCrypto.decryptString(""), String.valueOf(background));
                arg.put(StringCrypto.decryptString(""), message);
                // The debug string is built only when debug logging is on.
                if (ALog.isPrintLog(ALog.Level.D)) {
                    ALog.d(StringCrypto.decryptString(""), UTMini.getCommitInfo(66001, arg0, arg1, arg2, arg));
                }

                UTMini.getInstance().commitEvent(66001, StringCrypto.decryptString(""), arg0, arg1, arg2, arg);
                lastReportTime = now;
            } catch (Throwable e) {
                ALog.d(StringCrypto.decryptString(""), UTMini.getCommitInfo(66001 ,arg0, arg1, arg2, arg)
                    + " " + e.toString());
            }
        }
    }
}
