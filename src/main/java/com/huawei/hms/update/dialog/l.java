/*
 * Delegate for update status 5. It either shows dialog m or starts an external activity for
 * request code 2005, with g as an extra. If that start fails, it tries handing over to the next
 * delegate, and if that fails too it finishes with code 8. When the external activity returns, it
 * finishes with 0 if a(g, i) holds, and with 8 otherwise. Of the dialog callbacks, a(b) finishes
 * with 13 and b(b) dismisses m and runs the same fallback as creation.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.huawei.hms.support.log.a_2;

import app.download.ipc.StringCrypto;

public class l extends a {
    @Override
    public void onBridgeActivityCreate(Activity activity) {
        super.onBridgeActivityCreate(activity);
        if (null == c) {
            return;
        }
        this.f_3 = 5;
        // The dialog path needs c.g() to be true and h_3 to be non-empty; a(Class) hands h_3 to m.
        if (c.g() && !TextUtils.isEmpty(h_3)) {
            a(m.class);
        } else if (!e()) {
            if (!a(false)) {
                // The flow finishes with 8 only when the handoff also fails. After a successful
                // handoff, only the report is sent and the child keeps the activity.
                b(8, this.f_3);
            } else {
                a(8, this.f_3);
            }
        }
    }

    @Override
    public void onBridgeActivityDestroy() {
        super.onBridgeActivityDestroy();
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.e && this.b != null) {
            return this.b.onBridgeActivityResult(requestCode, resultCode, data);
        }
        // Only a result for 2005 that arrives while f_3 is 5 is claimed; anything else returns
        // false so other handlers can take it.
        if (f_3 != 5 || requestCode != c()) {
            return false;
        }
        if (a(g, this.i)) {
            b(0, this.f_3);
        } else {
            b(8, this.f_3);
        }
        return true;
    }


    @Override
    public void onBridgeConfigurationChanged() {
        super.onBridgeConfigurationChanged();
    }

    @Override
    public void a(b updateDialog) {
        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (updateDialog instanceof m) {
            d();
        }
    }

    @Override
    public void b(b updateDialog) {
        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (updateDialog instanceof m) {
            updateDialog.c();
            if (!e()) {
                if (!a(false)) {
                    b(8, f_3);
                } else {
                    a(8, f_3);
                }
            }
        }
    }

    private boolean e() {
        Activity activity = a();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (TextUtils.isEmpty(g)) {
            return false;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(StringCrypto.decryptString(""));
            intent.putExtra(StringCrypto.decryptString(""), g);
            intent.setPackage(StringCrypto.decryptString(""));
            activity.startActivityForResult(intent, c());
            return true;
        } catch (ActivityNotFoundException e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
    }

    @Override
    void a(Class<? extends b> cls) {
        // Any current dialog is dismissed first, so d_4 holds at most one. A failure to create the
        // new one is logged and nothing new is stored.
        b();
        try {
            b updateDialog = cls.newInstance();
            if (!TextUtils.isEmpty(h_3) && (updateDialog instanceof m)) {
                ((m) updateDialog).a(h_3);
            }
            updateDialog.a(this);
            d_4 = updateDialog;
        } catch (InstantiationException | IllegalAccessException | IllegalStateException e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
        }
    }

    void d() {
        b(13, f_3);
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        if (e && b != null) {
            b.onKeyUp(keyCode, event);
        } else if (4 == keyCode) {
            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            Activity activity = a();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.setResult(0, null);
            activity.finish();
        }
    }

    public int c() {
        return 2005;
    }
}
