/*
 * A splash ad view that overlays an ad label and a top-end skip control with an optional
 * countdown, and reports dismiss and skip events to a SplashAd.AdListener. setData reads the
 * countdown length, and buildLayout must run after it because the skip background's shape depends
 * on countdownMillis. A pre-draw listener starts the countdown once the view is visible.
 * stopCountdown hides the control and cancels the timer, and it runs on detach, on destroy, when a
 * skip view is set and before each notification.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.SplashAd;

import app.download.ipc.StringCrypto;

public class SplashAdView extends BaseAdView {
    /**
     * Null until startCountdown creates a new timer, and stopCountdown checks for that.
     */
    public DelayedTask countdownTimer;
    public GradientDrawable skipBackground;
    /**
     * Set true on attach and false on detach, and read by other classes through isAttached.
     */
    public boolean attached;
    public Runnable hideRunnable = new DelayedCheckTask(this);

    public TextView countdownText;
    public LinearLayout container;
    /**
     * Countdown length in milliseconds, read from the ad item extras. Zero or less means the
     * countdown text is never shown and the skip control gets all four corners rounded.
     */
    public long countdownMillis;
    public TextView skipText;

    public SplashAdView(@NonNull Context context) {
        super(context);
    }

    public void buildLayout() {
        // A pre-draw listener is only added while the observer is alive. Otherwise the countdown
        // is never started by visibility.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this));
        }

        AdLabelView labelView = new AdLabelView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(0, 0,
                AdUtils.dpToPx(8, context), AdUtils.dpToPx(8, context));
        addView(labelView, params);

        // Created only when absent, so an existing container is reused and the countdown and skip
        // text are appended to it.
        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
        }
        countdownText = new TextView(context);
        // Stays hidden until startCountdown shows it, which requires a positive countdown.
        countdownText.setVisibility(GONE);

        GradientDrawable shape = new GradientDrawable();
        float radius = AdUtils.getDensity(context) * 5;
        // Corner radii pairs run top-left, top-right, bottom-right, bottom-left, so only the left
        // corners round and the countdown forms the left half of a pill. For example, a density of
        // 3 gives a radius of 15 px.
        shape.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        shape.setColor(0x661D2E43);
        countdownText.setBackground(shape);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextColor(0x99FFFFFF);
        countdownText.setTextSize(15);

        // The countdown is 20 dp wide and fills the container's 24 dp height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AdUtils.dpToPx(20, context),
                LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(countdownText, lp);

        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
        }
        skipText = new TextView(context);

        skipBackground = new GradientDrawable();
        float radius1 = AdUtils.getDensity(context) * 5;
        float[] corners;
        // With no countdown the skip text stands alone and rounds all corners. With one, for
        // example 5000 ms, only its right corners round so it joins the countdown on its left.
        if (countdownMillis <= 0) {
            corners = new float[]{radius1, radius1, radius1, radius1,
                    radius1, radius1, radius1, radius1};
        } else {
            corners = new float[]{0, 0, radius1, radius1,
                    radius1, radius1, 0, 0};
        }
        skipBackground.setCornerRadii(corners);
        skipBackground.setColor(0x80707070);
        skipText.setBackground(skipBackground);
        skipText.setGravity(Gravity.CENTER);
        skipText.setTextColor(0x99FFFFFF);
        skipText.setTextSize(16);
        skipText.setText(StringCrypto.decryptString(""));
        lp = new LinearLayout.LayoutParams(AdUtils.dpToPx(40, context),
                LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(skipText, lp);

        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , AdUtils.dpToPx(24, context));
        params.gravity = Gravity.TOP | Gravity.END;
        // The container is 24 dp tall and sits 24 dp from the top and 18 dp from the end edge.
        params.setMargins(0, AdUtils.dpToPx(24, context),
                AdUtils.dpToPx(18, context), 0);
        addView(container, params);

        // The listener goes on the container rather than the skip text, so the countdown and skip
        // text together form one click target.
        container.setOnClickListener(new ReloadClickListener(this));
    }

    @Override
    public void setData(@NonNull AdItem adItem) throws AdException {
        this.adItem = adItem;
        countdownMillis = this.adItem.extras.getLong(StringCrypto.decryptString(""));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
        MainThread.post(hideRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        attached = false;
        stopCountdown();
        // Stops the countdown first so no tick runs while the view is off screen, then posts
        // hideRunnable again after 3000 ms.
        MainThread.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void destroy() {
        // Setting destroyed lets SplashPreDrawListener remove itself on its next pass.
        destroyed = true;
        stopCountdown();
    }

    /**
     * Replaces the built-in control. The countdown is stopped and its container hidden, and clicks
     * on the given view go to CloseClickListener. A null view only stops the countdown.
     */
    public void setSkipView(View view) {
        stopCountdown();
        if (view != null) {
            view.setOnClickListener(new CloseClickListener(this));
        }
    }


    public void notifyDismissed() {
        stopCountdown();
        // Fires only when the listener is a SplashAdListenerAdapter whose inner listener is
        // non-null. Otherwise the call just stops the countdown.
        if (listener instanceof SplashAdListenerAdapter) {
            SplashAd.AdListener splashAdListener = ((SplashAdListenerAdapter) listener).listener;
            if (splashAdListener != null) {
                splashAdListener.onAdDismiss();
            }
        }
    }

    public void notifySkipped() {
        stopCountdown();
        if (listener instanceof SplashAdListenerAdapter) {
            SplashAd.AdListener splashAdListener = ((SplashAdListenerAdapter) listener).listener;
            if (splashAdListener != null) {
                splashAdListener.onAdSkipped();
            }
        }
    }

    /**
     * Needs a positive countdown and a built layout. The text shows whole seconds by integer
     * division, so 5000 shows 5 and 2500 shows 2.
     */
    public static void startCountdown(SplashAdView view) {
        if (view.countdownMillis > 0 && view.countdownText != null) {
            view.countdownText.setText(String.valueOf(view.countdownMillis / 1000));
            view.countdownText.setVisibility(VISIBLE);
            // Each call creates a new timer whose ticks report through an AdCallbackAdapter
            // wrapping this view.
            view.countdownTimer = new DelayedTask();
            DelayedTask timer = view.countdownTimer;
            timer.totalMillis = view.countdownMillis;
            timer.remainingMillis = timer.totalMillis;
            timer.callback = new AdCallbackAdapter(view);
            if (timer.remainingMillis > 0 && timer.totalMillis > 0) {
                timer.remainingMillis = timer.totalMillis;
                // Clears any queued tick before running the first one right away, so only one
                // chain of ticks is pending on the handler.
                timer.handler.removeCallbacks(timer.tickRunnable);
                timer.tickRunnable.run();
            }
        }
    }

    /**
     * Safe to call before buildLayout or startCountdown because both fields are null-checked.
     * Zeroing both counters and removing the queued tick halts the timer.
     */
    public void stopCountdown() {
        if (container != null) {
            container.setVisibility(GONE);
        }
        if (countdownTimer != null) {
            countdownTimer.remainingMillis = 0;
            countdownTimer.totalMillis = 0;
            countdownTimer.handler.removeCallbacks(countdownTimer.tickRunnable);
        }
    }

    public static void removePreDrawListener(SplashAdView view, ViewTreeObserver.OnPreDrawListener listener) {
        // Removing from an observer that is no longer alive throws IllegalStateException, so the
        // call is guarded.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    // Accessors used by the view's listeners and tasks.
    public static boolean isAttached(SplashAdView view) {
        return view.attached;
    }

    public static boolean isDestroyed(SplashAdView view) {
        return view.destroyed;
    }

    public static TextView getCountdownText(SplashAdView view) {
        return view.countdownText;
    }

    public static Context contextOf(SplashAdView view) {
        return view.context;
    }

    public static GradientDrawable getSkipBackground(SplashAdView view) {
        return view.skipBackground;
    }

    /**
     * Returns the same destroyed flag as isDestroyed.
     */
    public static boolean hasBeenDestroyed(SplashAdView view) {
        return view.destroyed;
    }
}
