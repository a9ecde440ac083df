/*
 * Full-screen host for a VideoAdView3 that a caller places in the static pendingView before
 * starting this activity. onCreate takes the view and clears the slot, moves the view out of its
 * current parent into a black container, and tells the view about this activity. onDestroy moves
 * the view back into the parent it came from, with match-parent centered layout params, and resets
 * its layout.
 */
package com.daltedex.ads.naga.internal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class InterstitialActivity extends AppCompatActivity {
    /**
     * A hand-off slot for one view at a time. It is read and cleared in onCreate, so a later
     * launch cannot pick up the same view again.
     */
    public static VideoAdView3 pendingView;

    public ViewGroup originalParent;
    public FrameLayout container;
    public VideoAdView3 adView;

    public InterstitialActivity() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.adView = pendingView;
        pendingView = null;
        // Without a pending view there is nothing to show, so the activity finishes at once.
        if (this.adView == null) {
            this.finish();
        } else {
            this.originalParent = (ViewGroup) this.adView.getParent();

            if (this.originalParent != null) {
                // A view can have only one parent, so it must leave its old parent before the
                // container's addView.
                this.originalParent.removeView(this.adView);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            this.container = new FrameLayout(this);
            this.container.setBackgroundColor(0xFF000000);
            this.container.addView(this.adView, layoutParams);
            this.setContentView(this.container, layoutParams);
            this.adView.attachActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.container != null) {
            // The view is taken out of the container first, otherwise adding it back to its
            // original parent would fail.
            this.container.removeView(this.adView);
        }

        // A view that had no parent when it was shown is not put back anywhere.
        if (this.originalParent != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            this.originalParent.addView(this.adView, layoutParams);
            this.adView.resetLayout();
        }

    }
}
