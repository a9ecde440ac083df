package com.solberix.tracker.menstrual.cycle.cherry.widget.view.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/** A short notice on the player that the audio could not be played: shown, then hidden after a while. */
public class PlayMusicErrorToastView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 2500L;

    private final Runnable hide = () -> setVisibility(GONE);

    public PlayMusicErrorToastView(Context context) {
        this(context, null);
    }

    public PlayMusicErrorToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int pad = (int) (12 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xB3, 0, 0, 0));
        background.setCornerRadius(8 * density);
        setBackground(background);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.play_music_error);
        }
        setVisibility(GONE);
    }

    public void show() {
        removeCallbacks(hide);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
