package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;

import app.download.ipc.CalendarClickListener;
import app.download.ipc.CalendarDay;
import app.download.ipc.GuideCalendarClickListener2;
import app.download.ipc.GuideCalendarClickListener3;

/**
 * Guide step 5: the first day of the last period, picked on a calendar up to today. Next hands the
 * day to the guide, which records the period; "I don't remember" skips the step.
 */
public class GuideCalendarFrg extends BaseGuideFrg {

    private CalendarView calendarView;
    private CalendarDay selectedDay;

    @Override
    protected int getStepId() {
        return 5;
    }

    @Override
    protected int getStepIndex() {
        return 3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p7_frg_guide_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = view.findViewById(R.id.p7_guide_calendar);
        Calendar today = Calendar.getInstance();
        calendarView.setMaxDate(today.getTimeInMillis());
        selectedDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        calendarView.setOnDateChangeListener((v, year, month, dayOfMonth) ->
                selectedDay = new CalendarDay(year, month + 1, dayOfMonth));
        view.findViewById(R.id.p7_guide_next).setOnClickListener(new CalendarClickListener(this));
        view.findViewById(R.id.p7_guide_today).setOnClickListener(new GuideCalendarClickListener2(this));
        view.findViewById(R.id.p7_guide_not_sure).setOnClickListener(new GuideCalendarClickListener3(this));
    }

    /** Next: the picked day starts the last period. */
    public void onNextClick(View view) {
        if (listener != null && selectedDay != null) {
            listener.dispatchStateWithData(getStepId(), selectedDay);
        }
    }

    /** Today: the calendar goes back to today's date. */
    public void onCalendarClick(View view) {
        Calendar today = Calendar.getInstance();
        calendarView.setDate(today.getTimeInMillis());
        selectedDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
    }

    /** "I don't remember": the step is skipped. */
    public void onCalendarActionClick(View view) {
        onGuideActionClick(view);
    }
}
