/*
 * Declares the contract for a health record card: it is filled from a day's HabitsBean, it is told
 * a source string, and callers can stop any running animation it has.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drarivel.gbmx_community.api.bean.HabitsBean;

import java.util.Calendar;

public abstract class RecordHealthBaseView extends FrameLayout {

    public RecordHealthBaseView(@NonNull Context context) {
        super(context);
    }

    public RecordHealthBaseView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordHealthBaseView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void stopAnimation();

    /**
     * The calendar tells the card which day the bean belongs to. Implementations may use it to
     * decide whether the card is interactive.
     */
    public abstract void setHabitBean(Calendar calendar, HabitsBean bean);

    public abstract void setSource(String source);
}
