package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.DateFormat;
import java.util.List;

import app.download.ipc.CalendarPeriodClickListener;
import app.download.ipc.DatabaseManager;
import app.download.ipc.PeriodRecord;

/**
 * Guide step 6: shows the period just recorded (its first and last day); next goes on with the
 * guide.
 */
public class GuideCalendarPeriodFrg extends BaseGuideFrg {

    public static GuideCalendarPeriodFrg newInstance() {
        return new GuideCalendarPeriodFrg();
    }

    @Override
    protected int getStepId() {
        return 6;
    }

    @Override
    protected int getStepIndex() {
        return 3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p7_frg_guide_calendar_period, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView periodText = view.findViewById(R.id.p7_guide_period);
        PeriodRecord latest = null;
        List<PeriodRecord> records = DatabaseManager.getInstance().queryAllItems();
        if (records != null) {
            for (PeriodRecord record : records) {
                if (latest == null || record.getPeriod_start() > latest.getPeriod_start()) {
                    latest = record;
                }
            }
        }
        if (latest != null) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            periodText.setText(getString(R.string.p7_guide_period_range,
                    format.format(latest.getPeriod_start()), format.format(latest.getPeriod_end())));
        }
        view.findViewById(R.id.p7_guide_next).setOnClickListener(new CalendarPeriodClickListener(this));
    }

    public void onNextClick(View view) {
        if (listener != null) {
            listener.dispatchStateWithData(getStepId(), "");
        }
    }
}
