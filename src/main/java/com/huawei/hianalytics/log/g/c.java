/*
 * Singleton callback: a(String[]) registers it with b.a, and each JSONObject it receives is
 * stamped with the current formatted time and the constant 907121999. The object is then wrapped
 * as a string in a bundle and passed to a.a(tag, msg, eventId, bundle), with that constant as the
 * event id.
 */
package com.huawei.hianalytics.log.g;

import android.content.Context;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class c
        implements com.huawei.hianalytics.b.b {
    private static c a_10;

    private Context b_3;

    public c(Context context) {
        this.b_3 = context;
    }

    /**
     * The first context passed is kept and later ones are ignored; the lock is b.a's class, not
     * c's.
     */
    public static c a(Context context) {
        synchronized (com.huawei.hianalytics.b.a.class) {
            if (a_10 == null) {
                a_10 = new c(context);
            }
        }
        return a_10;
    }

    public void a() {
        com.huawei.hianalytics.b.a.a().b();
    }

    @Override
    public void a(JSONObject data) {
        Date date = new Date();
        String dateFormatNow = new SimpleDateFormat(StringCrypto.decryptString(""),
                Locale.getDefault())
                .format(date);
        try {
            data.putOpt(StringCrypto.decryptString(""), dateFormatNow);
            data.putOpt(StringCrypto.decryptString(""), 907121999);
        } catch (JSONException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringCrypto.decryptString(""), data.toString());
        a.a(StringCrypto.decryptString(""),
                StringCrypto.decryptString(""),
                String.valueOf(907121999),
                bundle);
    }

    public void a(String[] strArr) {
        com.huawei.hianalytics.b.a.a().a(this.b_3, strArr, this);
    }
}
