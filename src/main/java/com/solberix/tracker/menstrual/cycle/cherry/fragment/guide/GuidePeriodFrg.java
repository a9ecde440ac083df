/*
 * A guide step for a period length in days, changed with minus and plus images and either skipped
 * or sent on. Unlike the cycle step, it sets no starting value, so the first number comes from the
 * layout's text. Decrements stop at 2 and increments at 10. The current number is parsed from
 * dayValueView's text each time, and parse failures go to ErrorReporter2. The skip and next
 * listeners call onSkipClick and onNextClick, which report step id 3 to the inherited listener.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.ActionButton;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.GuidePeriodClickListener;
import app.download.ipc.GuidePeriodImagesClickListener;
import app.download.ipc.GuidePeriodImagesListener;
import app.download.ipc.GuidePeriodThirdClickListener;
import app.download.ipc.Keep;

@Keep
public class GuidePeriodFrg extends BaseGuideFrg {
    private int minDays = 0;
    private int maxDays = 0;
    private TextView dayValueView;

    @Override
    protected int getStepId() {
        return 3;
    }

    @Override
    protected int getStepIndex() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageMinus = view.findViewById(R.id.lp);
        ImageView imagePlus = view.findViewById(R.id.lq);
        dayValueView = view.findViewById(R.id.aar);
        TextView skipTxt = view.findViewById(R.id.a6o);
        ActionButton nextBtn = view.findViewById(R.id.e7);

        // Each image gets a listener holding this fragment and both images, so the click handlers
        // can change their alpha.
        imageMinus.setOnClickListener(new GuidePeriodImagesListener(this, imageMinus,imagePlus));
        imagePlus.setOnClickListener(new GuidePeriodImagesClickListener(this,imagePlus, imageMinus));
        skipTxt.setOnClickListener(new GuidePeriodClickListener(this));
        nextBtn.setOnClickListener(new GuidePeriodThirdClickListener(this));
    }

    /**
     * Both images become fully opaque only when the value before the click is between 4 and 10.
     * Example: at 4, both become opaque and the value drops to 3. At 3 the minus image fades to
     * 0.3 and the value drops to 2. At 2 it stays at 2.
     */
    public final void onMinusClicked(ImageView imageMinus, ImageView imagePlus, View v) {
        try {
            if (Integer.parseInt(dayValueView.getText().toString()) > 3
                    && Integer.parseInt(dayValueView.getText().toString()) <= 10) {
                imageMinus.setAlpha(1f);
                imagePlus.setAlpha(1f);
            } else {
                imageMinus.setAlpha(0.3f);
            }
            decrementTo(dayValueView, 2);
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Alpha is chosen from the value before incrementing. Values from 2 up to 9 make both images
     * fully opaque, and incrementTo then stops the value at 10.
     */
    public final void onPlusClicked(ImageView imageMinus, ImageView imagePlus, View v) {
        try {
            if (Integer.parseInt(dayValueView.getText().toString()) < 10
                    && Integer.parseInt(dayValueView.getText().toString()) >= 2) {
                imageMinus.setAlpha(1f);
                imagePlus.setAlpha(1f);
            } else {
                imageMinus.setAlpha(0.3f);
            }
            incrementTo(dayValueView, 10);
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Records step 3 through addState with no value, while onNextClick sends the number.
     */
    public final void onSkipClick(View v) {
        if (listener != null) {
            listener.addState(3);
        }
    }

    public final void onNextClick(View v) {
        if (listener != null) {
            listener.dispatchStateWithData(3, getCurrentValue());
        }
    }

    /**
     * Returns 0 when the view is absent or its text is not a number, which is outside the 2 to 10
     * range the buttons allow.
     */
    private int getCurrentValue() {
        if (dayValueView == null) {
            return 0;
        }
        try {
            return Integer.parseInt(dayValueView.getText().toString());
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
        return 0;
    }

    /**
     * At or above max, the text is rewritten as max. Otherwise it goes up by one. Example: 9
     * becomes 10, and 10 stays 10.
     */
    private void incrementTo(TextView view, int max) {
        try {
            int v = Integer.parseInt(view.getText().toString());
            if (v >= max) {
                view.setText(String.valueOf(max));
            } else {
                v++;
                view.setText(String.valueOf(v));
            }
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }

    }

    /**
     * At or below min, the text is rewritten as min. Otherwise it goes down by one. Example: 3
     * becomes 2, and 2 stays 2.
     */
    private void decrementTo(TextView view, int min) {
        try {
            int v = Integer.parseInt(view.getText().toString());
            if (v <= min) {
                view.setText(String.valueOf(min));
            } else {
                v--;
                view.setText(String.valueOf(v));
            }
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }
}
