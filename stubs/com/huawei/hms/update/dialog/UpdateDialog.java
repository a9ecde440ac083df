// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.dialog.UpdateDialog: the tree's update dialog base (dialog.b) under its named methods.
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class UpdateDialog extends b {

    protected abstract AlertDialog createDialog();

    @Override
    protected AlertDialog a() {
        return createDialog();
    }

    protected Activity getActivity() {
        return f();
    }

    protected int getThemeResource() {
        return g();
    }

    /** The user took the dialog's action: the wizard does its work. */
    void notifyDismissed() {
        e();
    }

    void cancelDialog() {
        b();
    }
}
