package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.DailyRecord;
import app.download.ipc.GuideConfig;
import app.download.ipc.RecordRepository;

/**
 * The week's summary of the daily records (today and the six days before), which can be shared.
 */
public class WeeklyReportAct extends BaseActivity {

    private String summary;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_weekly_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int days = 0;
        int answers = 0;
        int cups = 0;
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            RecordRepository row = RecordRepository.queryByDate(this, new RecordRepository(day).getDate());
            if (row != null) {
                DailyRecord record = row.copy();
                days++;
                cups += Math.max(RecordRepository.getDrinkWater(record.getHabits()), 0);
                List<GuideConfig> configs = RecordRepository.getConfigs(record.getConfigsStr());
                if (configs != null) {
                    for (GuideConfig config : configs) {
                        answers += config.getRid() == null ? 0 : config.getRid().size();
                    }
                }
            }
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        summary = getString(R.string.p7_weekly_summary, days, answers, cups);
        ((TextView) findViewById(R.id.p7_weekly_summary)).setText(summary);
        findViewById(R.id.p7_weekly_share).setOnClickListener(v -> AppNavigator.shareText(summary));
    }
}
