package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The turning flower of the meditation player: it turns while the audio plays and stops when paused. */
public class WhiteFlowersView extends View {

    private static final int PETALS = 8;
    private static final long TURN_MILLIS = 12000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ObjectAnimator turn;

    public WhiteFlowersView(Context context) {
        this(context, null);
    }

    public WhiteFlowersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        turn = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        turn.setDuration(TURN_MILLIS);
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
    }

    public void play() {
        if (!turn.isStarted()) {
            turn.start();
        } else if (turn.isPaused()) {
            turn.resume();
        }
    }

    public void pause() {
        if (turn.isRunning()) {
            turn.pause();
        }
    }

    public boolean isPlaying() {
        return turn.isRunning() && !turn.isPaused();
    }

    @Override
    protected void onDetachedFromWindow() {
        turn.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float petal = radius / 3f;
        for (int i = 0; i < PETALS; i++) {
            double angle = 2 * Math.PI * i / PETALS;
            canvas.drawCircle(cx + (float) Math.cos(angle) * (radius - petal),
                    cy + (float) Math.sin(angle) * (radius - petal), petal, paint);
        }
    }
}
