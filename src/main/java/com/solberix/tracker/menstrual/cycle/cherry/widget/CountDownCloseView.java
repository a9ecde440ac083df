/*
 * Shows a number counting down by seconds, then hides it and shows a close icon in its place.
 * startCountDown runs the whole cycle through a CountDownTimer, cancelCountDown stops it, and
 * isFinished reports whether the icon has replaced the number. Subclasses change the look by
 * overriding getCountDownLayout, whose layout must contain views with the text and icon ids used
 * below.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class CountDownCloseView extends FrameLayout {
    private TextView countText;
    private ImageView closeIcon;
    private CountDownTimer countDownTimer;
    /**
     * Defaults to 3. A new value takes effect at the next startCountDown, not on a timer already
     * running.
     */
    private int countDownSecond = 3;
    private boolean finished = false;

    public CountDownCloseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CountDownCloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CountDownCloseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getCountDownLayout is called from the constructor, so an override runs before the
        // subclass's own fields are set and must not read them.
        inflater.inflate(getCountDownLayout(), this);
        countText = findViewById(R.id.a7a);
        closeIcon = findViewById(R.id.pb);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void startCountDown() {
        finished = false;
        countText.setVisibility(VISIBLE);
        closeIcon.setVisibility(GONE);
        countText.setText(String.valueOf(countDownSecond));
        // Cancelling the old timer first keeps a restart from leaving two timers updating the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countDownSecond * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 500 to round to the nearest second, since ticks arrive slightly after each
                // whole second. For example, 1990 ms left gives (1990+500)/1000 = 2, not 1.
                countText.setText(String.valueOf((millisUntilFinished + 500) / 1000));
            }

            @Override
            public void onFinish() {
                // finished becomes true only here, so a cancelled countdown leaves it false with
                // the number still showing.
                finished = true;
                countText.setVisibility(GONE);
                closeIcon.setVisibility(VISIBLE);
            }
        };
        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes a second cancel do nothing.
            countDownTimer = null;
        }
    }

    protected int getCountDownLayout() {
        return R.layout.oa;
    }
}
