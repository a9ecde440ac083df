/*
 * Progress dialog using the base activity and theme, with a message whose resource id comes from
 * com.huawei.hms.c.h.d.
 */
package com.huawei.hms.update.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import app.download.ipc.StringCrypto;

public class d extends b {
    @Override
    public AlertDialog a() {
        ProgressDialog progressDialog = new ProgressDialog(f(), g());
        progressDialog.setMessage(com.huawei.hms.c.h.d(StringCrypto.decryptString("")));
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
