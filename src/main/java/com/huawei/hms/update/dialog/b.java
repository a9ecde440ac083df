/*
 * Base for dialogs tied to a delegate a. a(a) records the delegate, has the subclass build the
 * AlertDialog and shows it, but only logs if the delegate's activity is gone or finishing. b()
 * cancels and c() dismisses that dialog, while d() and e() call back into the delegate's a(b) and
 * b(b).
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import com.huawei.hms.support.log.a_2;

import app.download.ipc.StringCrypto;

public abstract class b {
    private a b;

    private AlertDialog a;

    protected abstract AlertDialog a();

    public void a(a bridge) {
        this.b = bridge;

        if (f() == null || f().isFinishing()) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

            return;
        }

        a = a();
        a.setCanceledOnTouchOutside(false);
        a.setOnCancelListener(new c(this));
        a.show();
    }

    public void b() {
        if (a != null) {
            a.cancel();
        }
    }

    public void c() {
        if (a != null) {
            a.dismiss();
        }
    }

    protected void d() {
        if (b != null) {
            b.a(this);
        }
    }

    protected void e() {
        if (b != null) {
            b.b(this);
        }
    }

    protected Activity f() {
        return b == null ? null : b.a();
    }

    protected int g() {
        // The theme is 3 when the named resource is not found (getIdentifier returns 0) or when
        // the SDK is below Jelly Bean; otherwise it is 0.
        return a(f()) == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? 3 : 0;
    }

    private static int a(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(StringCrypto.decryptString(""), null, null);
    }
}
