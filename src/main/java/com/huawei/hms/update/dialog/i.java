/*
 * Dialog with a progress bar and a percent label, built from an inflated layout and not
 * cancelable. a(int) only records a value, which a() applies once it has found the views; b(int)
 * pushes a value into views that are already built.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hms.support.log.a_2;

import java.text.NumberFormat;

import app.download.ipc.StringCrypto;

public class i extends b {
    private TextView b;
    private ProgressBar a;
    private DialogInterface.OnKeyListener d = new a();
    private int c = 0;

    @Override
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(f(), g());
        View view = View.inflate(f(), com.huawei.hms.c.h.a(StringCrypto.decryptString("")), null);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setOnKeyListener(d);
        a = (ProgressBar) view.findViewById(com.huawei.hms.c.h.b(StringCrypto.decryptString("")));
        b = (TextView) view.findViewById(com.huawei.hms.c.h.b(StringCrypto.decryptString("")));
        // Applies the value stored by a(int) before the dialog exists. For example, 45 sets the
        // bar to 45 and the label to the locale's percent form of 0.45, such as 45%.
        b(c);
        return builder.create();
    }

    public void a(int i) {
        this.c = i;
    }

    /**
     * 刷新进度条
     */
    void b(int i) {
        Activity activity = f();
        if (activity == null || activity.isFinishing()) {
            a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else if (this.b == null || this.a == null) {
        } else {
            this.a.setProgress(i);
            String display = NumberFormat.getPercentInstance().format(i / 100.0f);
            this.b.setText(display);
        }
    }

    static class a implements DialogInterface.OnKeyListener {
        private a() {
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the first back press (repeat count 0) by returning true; repeats and other
            // keys fall through to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    }
}
