package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.RecordReportBean;
import com.drarivel.gbmx_community.api.bean.RecordReportConfigBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.DateFormat;
import java.util.Calendar;

import app.download.ipc.AppNavigator;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DayReport;
import app.download.ipc.InsightReportClickClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The health report of one day's records (the day handed in, else today), as {@link DayReport}
 * loads it; the day is marked as seen.
 */
public class InsightReportAct extends BaseActivity implements View.OnClickListener {

    private static final String SOURCE = "insight_report";
    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("InsightReportAct.java", InsightReportAct.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.activity.InsightReportAct",
                        "android.view.View", "view", "", "void"), 0);
    }

    private Calendar date;
    private TextView descText;
    private TextView itemsText;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_insight_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = RecordAct.dateFrom(getIntent());
        ((TextView) findViewById(R.id.p7_insight_date)).setText(
                DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
        descText = findViewById(R.id.p7_insight_desc);
        itemsText = findViewById(R.id.p7_insight_items);
        findViewById(R.id.p7_insight_record).setOnClickListener(this);
        descText.setText(R.string.p7_insight_loading);
        DayReport.markDay(this, date, true);
        DayReport.loadForDate(date, "", this::showReport);
    }

    private void showReport(RecordReportBean report) {
        if (isFinishing()) {
            return;
        }
        if (report == null) {
            descText.setText(R.string.p7_insight_failed);
            return;
        }
        descText.setText(TextUtils.isEmpty(report.getHealthDesc()) ? "" : report.getHealthDesc());
        int count = 0;
        if (report.getConfigs() != null) {
            for (RecordReportConfigBean config : report.getConfigs()) {
                count += config.getTimes();
            }
        }
        itemsText.setText(getString(R.string.p7_insight_items, count));
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new InsightReportClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /** The record button: opens the record of the report's day. */
    public static final void dispatchClick(InsightReportAct activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.p7_insight_record) {
            AppNavigator.openRecord(activity, activity.date, SOURCE);
        }
    }
}
