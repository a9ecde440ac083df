/*
 * Collects connection details in public fields and sends them once, as analytics event 66001
 * through UTMini. commit is one-shot, guarded by a private flag, so callers should fill every
 * field before calling it. Errors while building or sending are caught and logged with the
 * assembled commit info, not thrown.
 */
package com.taobao.accs.ut.stats;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class ConnectionEvent {

    public String network;
    public String host;
    public String port;
    public String deviceId;
    public String extra;
    public String appKey;
    public String carrier;
    public String message;
    public boolean reported = false;
    private boolean committed = false;
    private final String tag = StringCrypto.decryptString("");

    public void commit() {
        if (committed) return;
        // The flag is set before the send, so a commit that throws is not retried by a later call.
        committed = true;
        Map<String, String> arg = new HashMap<String, String>();
        String arg0 = null, arg1 = null, arg2 = null;
        try {
            arg0 = appKey;
            // arg1 stays null and arg2 is a fixed 221; only arg0 varies, carrying appKey.
            arg2 = String.valueOf(221);
            arg.put(StringCrypto.decryptString(""), appKey);
            arg.put(StringCrypto.decryptString(""), deviceId);
            arg.put(StringCrypto.decryptString(""), network);
            arg.put(StringCrypto.decryptString(""), carrier);
            arg.put(StringCrypto.decryptString(""), host);
            arg.put(StringCrypto.decryptString(""), port);
            arg.put(StringCrypto.decryptString(""), message);
            arg.put(StringCrypto.decryptString(""), StringCrypto.decryptString(reported ? "" : ""));
            arg.put(StringCrypto.decryptString(""), extra);
            UTMini.getInstance().commitEvent(66001, tag, arg0, arg1, arg2, arg);
        } catch (Throwable e) {
            ALog.d(StringCrypto.decryptString(""), UTMini.getCommitInfo(66001 ,arg0, arg1, arg2, arg)
                + " " + e.toString());
        }
    }
}
