/*
 * Compound view that inflates its own layout into this FrameLayout and exposes clicks on one image
 * inside it. All three constructors go through initView, which finds that image and prepares a
 * repeating animation object.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class CoinBannerEntranceView extends FrameLayout {
    private ImageView signInImage;
    private Animation loopAnimation;

    public CoinBannerEntranceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CoinBannerEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CoinBannerEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's views directly as children of this
     * FrameLayout.
     */
    private void initView(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.oi, this);
        signInImage = findViewById(R.id.p9);

        // Set to repeat without end and to reverse direction on each repeat, so it plays forward
        // and then backward. fillAfter keeps the final transform when it stops.
        loopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.p);
        loopAnimation.setFillAfter(true);
        loopAnimation.setRepeatCount(Animation.INFINITE);
        loopAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * Does nothing if the image id wasn't found in the layout. Passing null clears an earlier
     * listener.
     */
    public void setSignInEntranceListener(View.OnClickListener onClickListener) {
        if (signInImage != null) {
            signInImage.setOnClickListener(onClickListener);
        }
    }
}
