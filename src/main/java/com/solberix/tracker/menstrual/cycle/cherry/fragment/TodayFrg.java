package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DailyRecord;
import app.download.ipc.GuideConfig;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.RecordRepository;
import app.download.ipc.TodayClickClosure;
import app.download.ipc.TodayClickListener;

/**
 * The main screen's first tab: today's date, what was recorded today, and the way to record today.
 */
public class TodayFrg extends BaseMainFrg implements View.OnClickListener {

    public static final String TAG = "TodayFrg";
    /** The name the tab is counted under. */
    public static final String TAB_KEY = "today";
    private static final String SOURCE = "today";

    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("TodayFrg.java", TodayFrg.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg",
                        "android.view.View", "view", "", "void"), 0);
    }

    private TextView dateText;
    private TextView summaryText;
    private boolean showGuide = true;

    public static TodayFrg newInstance() {
        return new TodayFrg();
    }

    /** Whether the tab may lead the user to the record guide (not when opened from a notification). */
    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.p7_frg_today, container, false);
        dateText = root.findViewById(R.id.p7_today_date);
        summaryText = root.findViewById(R.id.p7_today_summary);
        root.findViewById(R.id.p7_today_record).setOnClickListener(TodayClickListener.instance);
        summaryText.setOnClickListener(this);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** The tab was switched to. */
    public void onPageShown() {
        refresh();
    }

    /** Shows today's date and what today's record holds. */
    public void refresh() {
        if (dateText == null || summaryText == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        dateText.setText(DateFormat.getDateInstance(DateFormat.LONG).format(today.getTime()));
        RecordRepository row = RecordRepository.queryByDate(AppContext.getContext(),
                new RecordRepository(today).getDate());
        if (row == null) {
            summaryText.setText(R.string.p7_today_no_record);
            return;
        }
        DailyRecord record = row.copy();
        int answers = 0;
        List<GuideConfig> configs = RecordRepository.getConfigs(record.getConfigsStr());
        if (configs != null) {
            for (GuideConfig config : configs) {
                answers += config.getRid() == null ? 0 : config.getRid().size();
            }
        }
        int cups = Math.max(RecordRepository.getDrinkWater(record.getHabits()), 0);
        summaryText.setText(getString(R.string.p7_today_recorded, answers, cups));
    }

    /** The record button: opens today's record. */
    public static void onTodayClick(View view) {
        AppNavigator.openRecord(view.getContext(), Calendar.getInstance(), SOURCE);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new TodayClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /** The summary: opens the report of today's records. */
    public static final void dispatchClick(TodayFrg fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.p7_today_summary && fragment.getContext() != null) {
            AppNavigator.openInsightReportForDate(fragment.getContext(), Calendar.getInstance(), SOURCE);
        }
    }
}
