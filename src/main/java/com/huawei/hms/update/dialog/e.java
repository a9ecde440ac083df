/*
 * Two-button confirm dialogs built on com.huawei.hms.update.e.b. Each concrete subclass supplies
 * only resource ids, looked up by name through com.huawei.hms.c.h.c, for the message and the
 * positive and negative labels. e.a turns these ids into an AlertDialog.
 */
package com.huawei.hms.update.dialog;

import android.app.AlertDialog;

import app.download.ipc.StringCrypto;

public final class e {
    static abstract class a extends com.huawei.hms.update.e.b {
        private a() {
        }

        @Override
        public AlertDialog a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(f(), g());
            builder.setMessage(h());
            // g sends a positive click to e() on this dialog, and h sends a negative one to b().
            builder.setPositiveButton(i(), new g(this));
            builder.setNegativeButton(j(), new h(this));
            return builder.create();
        }

        protected abstract int h();

        protected abstract int i();

        protected abstract int j();
    }

    public static class c extends a {
        protected int h() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }

        protected int i() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }

        protected int j() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }
    }

    public static class b extends a {
        protected int h() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }

        protected int i() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }

        protected int j() {
            return com.huawei.hms.c.h.c(StringCrypto.decryptString(""));
        }
    }
}
