// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.dialog.c: cancelling an update dialog tells its wizard (dialog.b.d()).
package com.huawei.hms.update.dialog;

import android.content.DialogInterface;

class c implements DialogInterface.OnCancelListener {

    private final b dialog;

    c(b dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.d();
    }
}
