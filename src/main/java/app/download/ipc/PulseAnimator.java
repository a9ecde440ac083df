/*
 * Runs a repeating two-track animation over three views: firstView is shown while it runs,
 * secondView gets a three-step sequence and thirdView a two-step one, each animating the property
 * named by a decoded string. The end listener on the secondView sequence restarts both sequences
 * until repeatCount reaches maxRepeat, then hides firstView. stopAnimation maxes out the count,
 * cancels both sets and drops the views, after which startAnimation and the listener return early.
 */
package app.download.ipc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class PulseAnimator {


    private View firstView;
    private View secondView;
    private View thirdView;
    private AnimatorSet fadeSet;
    private AnimatorSet bounceSet;

    public PulseAnimator(View firstView, View secondView, View thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }


    /**
     * 最多重复的次数
     */
    private int maxRepeat = 5;
    /**
     * Counts rounds started, including the first one started by startAnimation.
     */
    private int repeatCount = 0;


    /**
     * 启动动画
     */
    public void startAnimation() {
        if (firstView == null || secondView == null || thirdView == null) {
            return;
        }
        firstView.setVisibility(View.VISIBLE);
        // secondView's steps last 50 + 950 + 1000 = 2000 ms and thirdView's 1000 + 1000 = 2000 ms,
        // so both sets finish together each round.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(secondView, StringCrypto.decryptString(""), 1.1f, 1f);
        alphaAnim.setDuration(50);

        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(secondView, StringCrypto.decryptString(""), 0, DensityUtils3.dpToPx(-98));
        translateAnim.setDuration(950);

        ObjectAnimator aAnim = ObjectAnimator.ofFloat(secondView, StringCrypto.decryptString(""), 1f, 0f);
        aAnim.setDuration(1000);
        // Runs from 1 to 1, so this step only holds the value for 1000 ms before aAnim1 starts.
        ObjectAnimator alphaAnim1 = ObjectAnimator.ofFloat(thirdView, StringCrypto.decryptString(""), 1f, 1f);
        alphaAnim1.setDuration(1000);

        ObjectAnimator aAnim1 = ObjectAnimator.ofFloat(thirdView, StringCrypto.decryptString(""), 1f, 0f);
        aAnim1.setDuration(1000);

        bounceSet = new AnimatorSet();
        bounceSet.playSequentially(alphaAnim1, aAnim1);
        bounceSet.start();

        fadeSet = new AnimatorSet();
        fadeSet.playSequentially(alphaAnim, translateAnim, aAnim);
        fadeSet.start();

        // With maxRepeat at 5, the count goes 1 here, then 2 to 5 on four restarts; the fifth end
        // finds 5 not below 5 and hides firstView, about 10 seconds in all.
        repeatCount++;
        // The listener is attached after start, which is fine because the end event comes much
        // later.
        fadeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (firstView == null || secondView == null || thirdView == null) {
                    return;
                }
                if (repeatCount < maxRepeat && fadeSet != null && bounceSet != null) {
                    // Ending bounceSet if it is still running makes the restart begin a fresh
                    // round in step with fadeSet.
                    if (bounceSet.isRunning()) {
                        bounceSet.end();
                    }
                    bounceSet.start();
                    fadeSet.start();
                    repeatCount++;
                } else {
                    firstView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public void stopAnimation() {
        // Set first, so any end callback raised while cancelling takes the hide branch instead of
        // restarting.
        repeatCount = maxRepeat;
        if (fadeSet != null) {
            fadeSet.cancel();
            fadeSet = null;
        }
        if (bounceSet != null) {
            bounceSet.cancel();
            bounceSet = null;
        }
        // With the views cleared, startAnimation does nothing until a new PulseAnimator is built.
        firstView = null;
        secondView = null;
        thirdView = null;
    }
}
