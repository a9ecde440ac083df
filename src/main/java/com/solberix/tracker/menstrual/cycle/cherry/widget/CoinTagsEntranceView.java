/*
 * Compound view that plays a repeating frame animation as an image's background and swaps a text
 * between two strings each time the animation reports frame index 0. initView builds the animation
 * from up to thirty drawables, each added with a duration of 50. Callers drive it with
 * startFrameAnimation and stopFrameAnimation. switchText flips the shared toggleState field, and
 * startFrameAnimation resets it.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import shared.support.id.common.CallbackAnimationDrawable;

/**
 * 金币标签入口
 * - 以帧动画的形式切换文字闪烁
 */
public class CoinTagsEntranceView extends FrameLayout {
    private CallbackAnimationDrawable frameAnimation;
    private TextView toggleText;
    /**
     * Always 0 or 1, and selects which of the two strings the text shows.
     */
    private int toggleState = 0;

    public CoinTagsEntranceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CoinTagsEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoinTagsEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.og, this);
        ImageView frameView = findViewById(R.id.oo);
        toggleText = findViewById(R.id.a6_);
        frameAnimation = new CallbackAnimationDrawable();
        addFrame(R.drawable.x9);
        addFrame(R.drawable.x_);
        addFrame(R.drawable.xa);
        addFrame(R.drawable.xb);
        addFrame(R.drawable.xc);
        addFrame(R.drawable.xd);
        addFrame(R.drawable.xe);
        addFrame(R.drawable.xf);
        addFrame(R.drawable.xg);
        addFrame(R.drawable.xh);
        addFrame(R.drawable.xi);
        addFrame(R.drawable.xj);
        addFrame(R.drawable.xk);
        addFrame(R.drawable.xl);
        addFrame(R.drawable.xm);
        addFrame(R.drawable.xn);
        addFrame(R.drawable.xo);
        addFrame(R.drawable.xp);
        addFrame(R.drawable.xq);
        addFrame(R.drawable.xr);
        addFrame(R.drawable.xs);
        addFrame(R.drawable.xt);
        addFrame(R.drawable.xu);
        addFrame(R.drawable.xv);
        addFrame(R.drawable.xw);
        addFrame(R.drawable.xx);
        addFrame(R.drawable.xy);
        addFrame(R.drawable.xz);
        addFrame(R.drawable.y0);
        addFrame(R.drawable.y1);
        frameAnimation.setOneShot(false);
        // Reacting only to index 0 flips the text once per pass through the frames instead of on
        // every frame.
        frameAnimation.setOnFrameChangedListener(index -> {
            if (index == 0) {
                switchText();
            }
        });
        // Set as the background so the frames draw behind any image content the ImageView has.
        frameView.setBackground(frameAnimation);
    }

    /**
     * A drawable that can't be loaded is skipped, so the sequence becomes shorter instead of
     * holding a null frame.
     */
    private void addFrame(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            frameAnimation.addFrame(drawable, 50);
        }
    }

    /**
     * 开启帧动画
     */
    public void startFrameAnimation() {
        // Resetting to 0 means the first flip after a start gives (0+1)%2 = 1 and shows
        // R.string.e4.
        toggleState = 0;
        if (frameAnimation != null) {
            frameAnimation.start();
        }
    }

    private void switchText() {
        // Alternates 1, 0, 1, and so on. State 0 shows R.string.a11 and state 1 shows R.string.e4.
        toggleState = (toggleState + 1) % 2;
        if (toggleState == 0) {
            toggleText.setText(R.string.a11);
        } else {
            toggleText.setText(R.string.e4);
        }
    }

    /**
     * toggleState is left as it is here, because the next start resets it.
     */
    public void stopFrameAnimation() {
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
    }
}
