package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.download.ipc.VoteItemClickListener;

/**
 * One answer of a poll: its text and mark, and once voted a bar filled to its share with the percent.
 */
public class VoteItemView extends FrameLayout {

    private static final long PROGRESS_MILLIS = 400L;

    private final View progressBar;
    private final ImageView iconView;
    private final TextView textView;
    private final TextView percentView;
    private float percent;
    private boolean progressShown;
    private boolean animationEnabled = true;

    public VoteItemView(Context context) {
        this(context, null);
    }

    public VoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (40 * density));
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) Math.max(1, density), Color.parseColor("#F5B5C5"));
        frame.setCornerRadius(20 * density);
        setBackground(frame);

        progressBar = new View(context);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(Color.parseColor("#FDE3EA"));
        fill.setCornerRadius(20 * density);
        progressBar.setBackground(fill);
        progressBar.setPivotX(0f);
        progressBar.setScaleX(0f);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        row.setPadding(pad, 0, pad, 0);
        iconView = new ImageView(context);
        int icon = (int) (16 * density);
        row.addView(iconView, new LinearLayout.LayoutParams(icon, icon));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#222222"));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = pad / 2;
        row.addView(textView, textParams);
        percentView = new TextView(context);
        percentView.setTextColor(Color.parseColor("#E5446D"));
        percentView.setVisibility(GONE);
        row.addView(percentView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
    }

    /** The answer's share, 0..1. */
    public void setPercent(float value) {
        percent = Math.max(0f, Math.min(1f, value));
        percentView.setText(String.format(Locale.US, "%d%%", Math.round(percent * 100)));
        setPercentVisible(true);
        if (progressShown && !animationEnabled) {
            progressBar.setScaleX(percent);
        }
    }

    public void setPercentVisible(boolean visible) {
        percentView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void showProgress() {
        progressShown = true;
        progressBar.setVisibility(VISIBLE);
        if (animationEnabled) {
            startProgressAnimation();
        } else {
            progressBar.setScaleX(percent);
        }
    }

    public void hideProgress() {
        progressShown = false;
        progressBar.setScaleX(0f);
        progressBar.setVisibility(GONE);
    }

    /** Fills the bar from empty to the answer's share. */
    public void startProgressAnimation() {
        progressBar.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, percent);
        animator.setDuration(PROGRESS_MILLIS);
        animator.addUpdateListener(a -> progressBar.setScaleX((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** A click on the answer goes to {@code listener} (none: the answer takes no click). */
    public void setVoteClickListener(View.OnClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(new VoteItemClickListener(this, listener));
        }
    }

    /** VoteItemView$$Lambda$0: the click with the listener it was set with. */
    public void handleClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
