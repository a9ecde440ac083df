/*
 * Draws a grouped bar chart of the most recent period records from the local database, plus two
 * text lines showing the stored cycle and period lengths. initChart installs an x-axis formatter
 * that reads the periods field, so loadChartData must fill that field before the chart first
 * draws; onCreate calls the two back to back. The query returns records newest first and they are
 * reversed, so index 0 is the oldest. Each x position holds a cycle-length bar and a period-length
 * bar, and the view scrolls to the newest position.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.daltedex.business.func.carrack.BBaseCarrackView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.CustomMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.AppSettings;
import app.download.ipc.CalendarDayUtils;
import app.download.ipc.DatabaseManager;
import app.download.ipc.Keep;
import app.download.ipc.PeriodRecord;
import app.download.ipc.StringCrypto;

@Keep(name = "PeriodReportAct")
public class PeriodReportAct extends BaseActivity {
    private static final String TAG = "PeriodReportAct";
    public static final int DISPLAY_OFFSET = 5;
    /**
     * Caps how many records the query returns.
     */
    public static final int RECENT_PERIOD_COUNT = 7;
    public static final int MIN_PERIOD_STEP = 1;
    /**
     * Number of bar groups meant to fit on screen; loadChartData derives the minimum zoom from it.
     */
    public static final int VISIBLE_BAR_COUNT = 6;
    public static final int MAX_BAR_SPACING = 10;
    public static final int MAX_LABEL_COUNT = 10;

    private BarChart barChart;
    /**
     * Ordered oldest first after loadChartData. Read by the x-axis formatter, the marker and
     * logLastPeriod.
     */
    private List<PeriodRecord> periods;
    private BBaseCarrackView adView;

    @Override
    protected TitleMode getTitleMode() {
        return TitleMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(R.string.q4);
        initChart();
        loadChartData();
        logLastPeriod();
        showCycleStats();
    }

    private void initChart() {
        barChart = findViewById(R.id.cc);
        // Dragging stays on while scaling is off, so the zoom from setScaleMinima is fixed and the
        // user scrolls sideways.
        barChart.setDragEnabled(true);
        barChart.setDragDecelerationFrictionCoef(0.9f);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setTouchEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        xAxis.setTextColor(Color.parseColor(StringCrypto.decryptString("")));
        // Axis minimum 0, granularity 1 and centered labels match groupBars starting at 0, so each
        // label sits under one group.
        xAxis.setAxisMinimum(0f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter((value, axis) -> {
                    // Labels only integer positions inside the list. The newest index, records
                    // with a zero start, and any out-of-range value all get an empty label.
                    if ((int) value >= 0 && (int) value < periods.size()) {
                        PeriodRecord periodRecord = periods.get((int) value);
                        if (periodRecord.getPeriod_start() != 0 && (int) value != (periods.size() - 1)) {
                            return periodRecord.getPeriod_start_year() + StringCrypto.decryptString("") + periodRecord.getPeriod_start_month() + StringCrypto.decryptString("") + periodRecord.getPeriod_start_day();
                        }
                    }
                    return "";
                }
        );
        YAxis axis = barChart.getAxisLeft();
        axis.setDrawLabels(true);
        axis.setDrawAxisLine(false);
        axis.setAxisMinimum(0f);
        axis.setDrawTopYLabelEntry(false);
        axis.setTextColor(Color.parseColor(StringCrypto.decryptString("")));
        axis.setDrawGridLines(true);
        axis.setGridColor(Color.parseColor(StringCrypto.decryptString("")));
        // Leaves 20 percent of headroom above the tallest bar.
        axis.setSpaceTop(20);
    }

    private void loadChartData() {
        String order = StringCrypto.decryptString("");
        // Fetches at most RECENT_PERIOD_COUNT records whose order column is earlier than now,
        // newest first, so future-dated records are left out.
        periods = DatabaseManager.getInstance().queryItems(
                new QueryBuilder(PeriodRecord.class)
                        .whereLessThan(order,
                                System.currentTimeMillis())
                        .appendOrderDescBy(order)
                        .limit(0, RECENT_PERIOD_COUNT));
        // After reversing, index 0 is the oldest record, matching the left-to-right order of the
        // chart.
        Collections.reverse(periods);
        List<BarEntry> periods_Entries = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            if (i < periods.size()) {
                // The newest record gets height 0. Every other entry is the day count from start
                // to end plus one, so both end days are counted.
                if (i == periods.size() - 1) {
                    periods_Entries.add(new BarEntry(i, 0));
                } else {
                    int t = CalendarDayUtils.daysBetween(
                            periods.get(i).getPeriod_start(),
                            periods.get(i).getPeriod_end()) + 1;
                    periods_Entries.add(new BarEntry(i, t));
                }
            } else {
                periods_Entries.add(new BarEntry(i, 0));
            }
        }

        // Minimum x zoom is entries / 6. For example, 7 entries give about 1.17, so roughly six
        // groups fit and the rest is reached by dragging.
        barChart.setScaleMinima(periods_Entries.size() / (float) VISIBLE_BAR_COUNT, MIN_PERIOD_STEP);

        BarDataSet periodSet = new BarDataSet(periods_Entries, "");

        periodSet.setDrawValues(false);
        periodSet.setColor(ContextCompat.getColor(this, R.color.c3));
        periodSet.setValueTextColor(ContextCompat.getColor(this, R.color.gi));
        periodSet.setValueTextSize(10f);
        periodSet.setHighlightEnabled(false);

        // Days from each period's start to the start of the following one.
        List<BarEntry> calorieInEntries = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            if (i < periods.size()) {
                // The newest record has no following period, so its cycle bar is 0.
                if (i == periods.size() - 1) {
                    calorieInEntries.add(new BarEntry(i, 0));
                } else {
                    PeriodRecord period1 = periods.get(i);
                    PeriodRecord period2 = periods.get(i + 1);
                    int t = CalendarDayUtils.daysBetween(
                            period2.getPeriod_start(),
                            period1.getPeriod_start()) + 1;
                    calorieInEntries.add(new BarEntry(i, t));
                }
            } else {
                calorieInEntries.add(new BarEntry(i, 0));
            }
        }

        BarDataSet calorie_inSet = new BarDataSet(calorieInEntries, "");

        calorie_inSet.setDrawValues(false);
        calorie_inSet.setColor(Color.parseColor(StringCrypto.decryptString("")));
        calorie_inSet.setValueTextColor(ContextCompat.getColor(this, R.color.gi));
        calorie_inSet.setValueTextSize(10f);
        calorie_inSet.setHighlightEnabled(false);

        List<IBarDataSet> dataSets = new ArrayList<>();
        // The cycle set is added first, so in each group its bar sits left of the period-length
        // bar.
        dataSets.add(calorie_inSet);
        dataSets.add(periodSet);

        BarData data = new BarData(dataSets);
        barChart.setData(data);
        barChart.getBarData().setBarWidth(0.35f);
        // Group width is (0.35 bar + 0.1 space) × 2 sets + 0.1 group space = 1.0, exactly one x
        // unit per group. This call must come after setData and setBarWidth.
        barChart.groupBars(0f, 0.1f, 0.1f);
        barChart.invalidate();
        // The marker shares the axis formatter, so it reads the same periods list.
        CustomMarkerView mv = new CustomMarkerView(this,
                barChart.getXAxis().getValueFormatter());
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        // Scrolls so the newest index is in view; with no records the view stays at 0.
        barChart.moveViewToX(periods_Entries.size() > 0 ? periods_Entries.size() - 1 : 0);
    }

    /**
     * Logs the start of index 0, which after the reverse is the oldest loaded record, together
     * with the current time.
     */
    private void logLastPeriod() {
        if (null == periods || periods.size() <= 0) {
            return;
        }

        long lastPeriod = periods.get(0).getPeriod_start();
        long currentTime = System.currentTimeMillis();
        AppContext.logDebug(TAG, StringCrypto.decryptString("") + lastPeriod + StringCrypto.decryptString("") + currentTime);
        if (lastPeriod > currentTime) {
            return;
        }

    }

    /**
     * Both lines use the same format template, filled with the cycle days and the period days from
     * AppSettings.
     */
    private void showCycleStats() {
        TextView tvContent1 = (TextView) findViewById(R.id.gp);
        TextView tvContent2 = (TextView) findViewById(R.id.x6);
        TextView tvExcepte = (TextView) findViewById(R.id.l0);
        String template = getString(R.string.fc);
        tvContent1.setText(String.format(template, AppSettings.getCycleDays()));
        tvContent2.setText(String.format(template, AppSettings.getPeriodDays()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b4;
    }
}
