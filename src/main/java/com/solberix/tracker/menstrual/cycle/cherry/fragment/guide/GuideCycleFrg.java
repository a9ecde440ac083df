/*
 * A guide step for a cycle length in days, changed with minus and plus images and either skipped
 * or sent on. newInstance stores an int under argumentKey. onViewCreated turns that int into a
 * lower bound and raises the shown value to it if needed. The bound is passed to the minus
 * listener, so every decrement stops there. The plus side stops at 55. Values are parsed from
 * dayValueView's text each time rather than kept in a field, and parse failures go to
 * ErrorReporter2.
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
import app.download.ipc.CycleClickListener;
import app.download.ipc.CycleImageClickListener;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.GuideCycleClickListener;
import app.download.ipc.GuideCycleClickListener2;
import app.download.ipc.Keep;
import app.download.ipc.StringCrypto;

@Keep
public class GuideCycleFrg extends BaseGuideFrg {

    private int minCount = 0;
    private int maxCount = 0;
    /**
     * Used only when the fragment has no arguments. Otherwise it is replaced by the stored value,
     * or by 21 when the key is absent.
     */
    private int startValue = 5;
    private TextView dayValueView;

    /**
     * The Bundle key that newInstance writes lastDate to and that onViewCreated reads back.
     */
    public static final String argumentKey = StringCrypto.decryptString("");

    public static GuideCycleFrg newInstance(int lastDate) {
        Bundle args = new Bundle();
        args.putInt(argumentKey, lastDate);
        GuideCycleFrg frg = new GuideCycleFrg();
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected int getStepId() {
        return 4;
    }

    @Override
    protected int getStepIndex() {
        return 2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fn, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageMinus = view.findViewById(R.id.lt);
        ImageView imagePlus = view.findViewById(R.id.lu);
        dayValueView = view.findViewById(R.id.aaq);
        TextView skipTxt = view.findViewById(R.id.a6o);
        ActionButton nextBtn = view.findViewById(R.id.e7);


        String current = getString(R.string.ug).toUpperCase();
        titleView.setText(current);

        if (getArguments() != null) {
            startValue = getArguments().getInt(argumentKey, 21);
        }
        // The lower bound is startValue plus 19, but never under 21. Example: with no arguments,
        // startValue 5 gives max(24, 21) = 24. A stored 10 gives 29, and a missing key gives 21 +
        // 19 = 40.
        int max = Math.max(startValue + 19, 21);
        try {
            // If the shown value is above the bound, minus stays enabled. Otherwise the text is
            // raised to the bound and minus is disabled. Non-numeric text is only reported,
            // leaving text and buttons as they were.
            if (Integer.parseInt(dayValueView.getText().toString()) > max) {
                imageMinus.setEnabled(true);
            } else {
                imageMinus.setEnabled(false);
                dayValueView.setText(String.valueOf(max));
            }
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }


        // The value named max here is the floor for decrements, not a ceiling.
        imageMinus.setOnClickListener(new CycleImageClickListener(this, max,imageMinus,imagePlus));
        imagePlus.setOnClickListener(new GuideCycleClickListener2(this,imageMinus, imagePlus));
        skipTxt.setOnClickListener(new CycleClickListener(this));
        nextBtn.setOnClickListener(new GuideCycleClickListener(this));
    }

    /**
     * Alpha is chosen from the value before decrementing. Example: with min 24, a value of 25
     * keeps both images fully opaque and drops to 24. The next click sees 24, which is not above
     * min, so minus fades to 0.3 and the value stays at 24.
     */
    public final void onMinusClicked(int min,ImageView imageMinus,ImageView imagePlus, View v) {
        try {
            if (Integer.parseInt(dayValueView.getText().toString()) > min
                    && Integer.parseInt(dayValueView.getText().toString()) <= 55) {
                imageMinus.setAlpha(1f);
                imagePlus.setAlpha(1f);
            } else {
                imageMinus.setAlpha(0.3f);
            }
            decrementTo(dayValueView, min);
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Alpha is chosen from the value before incrementing. Values strictly between 21 and 55
     * restore both images; otherwise plus fades to 0.3. incrementTo then stops at 55.
     */
    public final void onPlusClicked(ImageView imageMinus,ImageView imagePlus, View v) {
        try {
            if (Integer.parseInt(dayValueView.getText().toString()) < 55
                    && Integer.parseInt(dayValueView.getText().toString()) > 21) {
                imageMinus.setAlpha(1f);
                imagePlus.setAlpha(1f);
            } else {
                imagePlus.setAlpha(0.3f);
            }
            incrementTo(dayValueView, 55);
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Records step 4 through addState without any value, unlike onNextClick.
     */
    public final void onSkipClick(View v) {
        if (listener != null) {
            listener.addState(4);
        }
    }

    public final void onNextClick(View v) {
        if (listener != null) {
            listener.dispatchStateWithData(4, getCurrentValue());
        }
    }

    /**
     * Returns 0 both when the view is absent and when its text does not parse, so a receiver
     * cannot tell those cases from a real 0.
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
     * At or above max, the text is reset to max. Otherwise it goes up by one. If that step lands
     * exactly on 10, the shown value is then raised to 29.
     */
    private void incrementTo(TextView view, int max) {
        if (dayValueView == null) {
            return;
        }
        try {
            int v = Integer.parseInt(view.getText().toString());
            if (v >= max) {
                view.setText(String.valueOf(max));
            } else {
                v++;
                view.setText(String.valueOf(v));
                if (v == 10) {
                    if (Integer.parseInt(dayValueView.getText().toString()) < 29) {
                        dayValueView.setText(String.valueOf(29));
                    }
                }
            }
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Any value at or below min, including one already under it, is rewritten as min.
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
