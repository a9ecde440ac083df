/*
 * Builds the byte body for enabling or disabling push. The static a picks the command from the
 * enable flag and fills the app key, token and utdid. The instance a() then writes cmd and the app
 * key, followed by either the token or, when the token is empty, the utdid.
 */
package com.taobao.agoo.a.a;

import android.text.TextUtils;

import com.taobao.accs.utl.ALog;

import app.download.ipc.StringCrypto;

public class d extends b {

    static public final String JSON_CMD_ENABLEPUSH = StringCrypto.decryptString("");
    static public final String JSON_CMD_DISABLEPUSH = StringCrypto.decryptString("");

    public String a; // app key
    public String b; // token
    public String c; // written instead of b when b is empty

    public byte[] a() {
        byte[] result = null;
        try {
            com.taobao.accs.utl.d.a ja = new com.taobao.accs.utl.d.a();
            ja.a(StringCrypto.decryptString(""), this.e).a(StringCrypto.decryptString(""), a);
            // Exactly one of b and c is written. For example, token null and utdid "u1" writes the
            // c value; token "t" writes only b.
            if (!TextUtils.isEmpty(b)) {
                ja.a(StringCrypto.decryptString(""), b);
            } else {
                ja.a(StringCrypto.decryptString(""), c);
            }
            String msgBody = ja.a().toString();
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), msgBody);
            // Failures while building or encoding are logged and leave result null.
            result = msgBody.getBytes(StringCrypto.decryptString(""));
        } catch (Throwable e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        return result;
    }


    /**
     * No argument is checked here, so a null app key or utdid passes straight through to a().
     */
    public static byte[] a(String appKey, String token, String utdid, boolean enable) {
        d msg = new d();
        msg.a = appKey;
        msg.b = token;
        msg.c = utdid;

        if (enable) {
            msg.e = JSON_CMD_ENABLEPUSH;
        } else {
            msg.e = JSON_CMD_DISABLEPUSH;
        }
        return msg.a();
    }

}
