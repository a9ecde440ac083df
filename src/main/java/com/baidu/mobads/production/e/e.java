package com.baidu.mobads.production.e;

import android.os.CountDownTimer;

import app.download.ipc.StringCrypto;

/**
 * Counts down for the overlay made by b.x(). Each tick writes the whole seconds left into b's
 * TextView A, and finishing runs u() and then stop() on h.
 */
class e extends CountDownTimer {
    final b a;

    e(b slot, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.a = slot;
    }

    public void onTick(long millisUntilFinished) {
        // The first tick comes at about 6000 ms, giving 6, which the cap lowers to 5; 2500 ms left
        // shows 2.
        int seconds = (int)(millisUntilFinished / 1000L);
        if(seconds > 5) {
            seconds = 5;
        }

        this.a.A.setText(String.valueOf(seconds));
    }

    public void onFinish() {
        this.a.y.d(StringCrypto.decryptString(""));
        this.a.u();
        this.a.h.stop();
    }
}
