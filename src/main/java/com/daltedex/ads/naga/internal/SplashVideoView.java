/*
 * A splash ad that renders its content in a full-size HtmlAdView beneath the splash controls.
 * setData checks the content and creates the HtmlAdView, passing it the listener, session and
 * item. It adds that view, then calls buildLayout so the label and skip controls are added later
 * and drawn on top.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

public class SplashVideoView extends SplashAdView {
    public HtmlAdView videoView;

    public SplashVideoView(@NonNull Context context) {
        super(context);
        enabled = false;
    }

    @Override
    public void setData(@NonNull AdItem adItem) throws AdException {
        // Runs first so countdownMillis is set before buildLayout shapes the skip control.
        super.setData(adItem);

        // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected
        // with EMPTY_CONTENT.
        if (TextUtils.isEmpty(this.adItem.button.content)) {
            throw new AdException(AdErrorCode.EMPTY_CONTENT);
        }

        try {
            videoView = new HtmlAdView(context);
            videoView.setAdStateListener(listener);
            videoView.setAdSession(adRequest);
            videoView.setData(this.adItem);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(videoView, params);

            buildLayout();
        } catch (Exception e) {
            throw new AdException(AdErrorCode.RENDER_FAILED);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // videoView stays null when setData failed before creating it, hence the check.
        if (videoView != null) {
            videoView.destroy();
        }
    }
}
