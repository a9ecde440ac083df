package com.taobao.agoo.a.a;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;

import app.download.ipc.StringCrypto;

public class c extends b {

    static public final String JSON_CMD_REGISTER = StringCrypto.decryptString("");

    public String a_10; // app key
    public String c; // app version name
    /**
     * Fixed at 221 for every instance; the static factory never changes it.
     */
    public String d = String.valueOf(221); // protocol version
    public String g; // package name
    public String f; // device token
    public String h; // sign
    public String l; // IMEI
    public String m; // IMSI
    public String i; // uuid
    public String n; // user nick
    public String p; // extra
    public String j; // Build.BRAND
    public String k; // Build.MODEL
    public String o; // tags
    public String b; // utdid

    /**
     * Serialises every field, in the order e, a_10, b, c, d, f, g, h, i, j, k, l, m, n, o, p, each
     * under its own key. The static factory never sets n, o or p, so they carry null unless a
     * caller sets them.
     */
    public byte[] a() {
        byte[] result = null;
        // Any throwable while building or encoding is logged and leaves result null, so callers
        // must handle a null body.
        try {
            com.taobao.accs.utl.d.a jb = new com.taobao.accs.utl.d.a();
            String msgBody =
                    jb.a(StringCrypto.decryptString(""), this.e).a(StringCrypto.decryptString(""), a_10).a(StringCrypto.decryptString(""), b).
                            a(StringCrypto.decryptString(""), c).a(StringCrypto.decryptString(""), d).
                            a(StringCrypto.decryptString(""), f).
                            a(StringCrypto.decryptString(""), g).a(StringCrypto.decryptString(""), h).a(StringCrypto.decryptString(""), i).
                            a(StringCrypto.decryptString(""), j).a(StringCrypto.decryptString(""), k).a(StringCrypto.decryptString(""), l).
                            a(StringCrypto.decryptString(""), m).a(StringCrypto.decryptString(""), n).
                            a(StringCrypto.decryptString(""), o).a(StringCrypto.decryptString(""), p).a().toString();

            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), msgBody);
            result = msgBody.getBytes(StringCrypto.decryptString(""));
        } catch (Throwable e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        return result;
    }

    /**
     * Builds a register body for the given app key and device token. On a missing input it returns
     * null, and otherwise the bytes from the instance a().
     */
    public static byte[] a(Context context, String appKey, String deviceToken) {
        byte[] result = null;
        c msg = null;
        try {
            String utdid = UtilityImpl.l(context);
            String pn = context.getPackageName();

            String appVer = GlobalClientInfo.getInstance(context).getPackageInfo().versionName;

            // A missing app key, utdid or version name aborts before any message exists. For
            // example, appKey "" is logged and null is returned; the finally block runs but sees
            // msg null. An empty deviceToken is not checked.
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(utdid) || TextUtils.isEmpty(appVer)) {
                ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), appKey, StringCrypto.decryptString(""), utdid, StringCrypto.decryptString(""), appVer);
                return null;
            }

            msg = new c();
            // Marks the message as a register command, written under the cmd key.
            msg.e = JSON_CMD_REGISTER;
            msg.a_10 = appKey;
            msg.b = utdid;
            msg.c = appVer;
            msg.f = deviceToken;
            msg.g = pn;
            msg.j = Build.BRAND;
            msg.k = Build.MODEL;

            msg.h = com.taobao.accs.utl.a.d(context);
            msg.i = new com.taobao.accs.utl.c().a();
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringCrypto.decryptString(""));
            // A null TelephonyManager leaves both phone identifiers null rather than failing.
            msg.l = tm != null ? tm.getDeviceId() : null;
            msg.m = tm != null ? tm.getSubscriberId() : null;

        } catch (Throwable e) {
            // Errors while filling fields are only logged as a warning; msg keeps whatever was set
            // before the throw.
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e.getMessage());
        } finally {
            // Serialises msg even after an exception, so a failure in the later lookups still
            // yields a body without those fields. If the throw came before msg was created, result
            // stays null.
            if (msg != null) {
                result = msg.a();
            }
        }
        return result;
    }

}
