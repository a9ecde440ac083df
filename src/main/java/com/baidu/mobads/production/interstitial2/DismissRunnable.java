/*
 * Runs on the host activity's UI thread, posted by the producer's dismiss, to clear the producer's
 * showing flag and detach the container and wrapper views that show attached to the decor view;
 * any exception during removal is logged and not rethrown.
 */
package com.baidu.mobads.production.interstitial2;

import android.view.ViewGroup;

import app.download.ipc.StringCrypto;

class DismissRunnable implements Runnable {
    final InterstitialAdProducer owner;

    DismissRunnable(InterstitialAdProducer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.logger.d(StringCrypto.decryptString(""));
        this.owner.isShowing = false;

        try {
            this.owner.containerView.removeAllViews();
            ViewGroup decorView = this.owner.getDecorView2(this.owner.containerView.getContext());
            this.owner.wrapperLayout.removeAllViews();
            decorView.removeView(this.owner.wrapperLayout);
        } catch (Exception var2) {
            this.owner.logger.d(StringCrypto.decryptString(""), var2);
        }

    }
}
