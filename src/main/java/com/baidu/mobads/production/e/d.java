/*
 * Runs on the activity's UI thread from b.u(). It detaches the slot's field e from its parent and
 * removes all of its children, logging any exception instead of throwing it.
 */
package com.baidu.mobads.production.e;

import android.view.ViewGroup;

import app.download.ipc.StringCrypto;

class d implements Runnable {
    final b a;

    d(b slot) {
        this.a = slot;
    }

    public void run() {
        this.a.y.d(StringCrypto.decryptString(""));

        try {
            if(this.a.e.getParent() != null) {
                ((ViewGroup)this.a.e.getParent()).removeView(this.a.e);
            }

            this.a.e.removeAllViews();
        } catch (Exception ex) {
            this.a.y.d(StringCrypto.decryptString(""), ex);
        }

    }
}
