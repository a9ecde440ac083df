/*
 * Runs on the main looper from b.r() to reveal a loaded interstitial. For video-before-play ads it
 * tints the slot background and puts a fresh countdown overlay in the top-right corner.
 */
package com.baidu.mobads.production.e;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.download.ipc.StringCrypto;

class c implements Runnable {
    final b a;

    c(b slot) {
        this.a = slot;
    }

    public void run() {
        if(this.a.s()) {
            this.a.e.setBackgroundColor(Color.argb(51, 0, 0, 0));
        }

        if(this.a.h.getAdView() != null) {
            this.a.h.getAdView().setVisibility(View.VISIBLE);
        }

        if(this.a.w()) {
            this.a.y.d(StringCrypto.decryptString(""));
            // Removing the old overlay and timer first keeps repeated runs from stacking overlays
            // or timers.
            this.a.y();
            View countdownView = this.a.x();
            RelativeLayout.LayoutParams params = this.a.z();
            this.a.e.addView(countdownView, params);
        }

    }
}
