/*
 * Reports a service status result once as analytics event 66001. setResultCode maps known codes to
 * messages and unknown ones to their number. commit passes the private tag to commitEvent2, which
 * sends appKey, deviceId, the enabled flag and errorMsg through UTMini.
 */
package com.taobao.accs.ut.stats;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UTMini;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class ServiceStatusEvent {

    public String deviceId;
    public String appKey;
    private boolean committed = false;
    private final String tag = StringCrypto.decryptString("");
    public String errorMsg;
    public boolean enabled;

    public void setErrorMsg(String message) {
        errorMsg = message;
    }

    public void setResultCode(int result) {
        // With result 200 nothing is written, so errorMsg keeps whatever setErrorMsg last stored,
        // possibly null; result 404 would become "404".
        switch (result) {
            case -4: {
                setErrorMsg(StringCrypto.decryptString(""));
                break;
            }
            case -3: {
                setErrorMsg(StringCrypto.decryptString(""));
                break;
            }
            case -2: {
                setErrorMsg(StringCrypto.decryptString(""));
                break;
            }
            case -1: {
                setErrorMsg(StringCrypto.decryptString(""));
                break;
            }
            case 300: {
                setErrorMsg(StringCrypto.decryptString(""));
                break;
            }
            case 200:
                break;
            default:
                setErrorMsg(String.valueOf(result));
                break;
        }
    }

    public void commit() {
        commitEvent2(tag);
    }

    private void commitEvent2(String tag) {
        if (committed) return;
        // Marked committed before the try, so a throwing send is never retried by calling commit
        // again.
        committed = true;
        Map<String, String> arg = new HashMap<String, String>();
        String arg0 = null, arg1 = null, arg2 = null;
        try {
            arg0 = appKey;
            arg2 = String.valueOf(221);
            arg.put(StringCrypto.decryptString(""), appKey);
            arg.put(StringCrypto.decryptString(""), deviceId);
            arg.put(StringCrypto.decryptString(""), StringCrypto.decryptString(enabled ? "" : ""));
            arg.put(StringCrypto.decryptString(""), errorMsg);

            arg.put(StringCrypto.decryptString(""), "");

            // arg1 is null and arg2 the fixed 221, as in the other event classes.
            UTMini.getInstance().commitEvent(66001, tag, arg0, arg1, arg2, arg);
        } catch (Throwable e) {
            ALog.d(StringCrypto.decryptString(""), UTMini.getCommitInfo(66001 ,arg0, arg1, arg2, arg)
                + " " + e.toString());
        }
    }
}
