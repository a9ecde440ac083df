package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.gbmx_community.api.bean.HabitsBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.download.ipc.AppContext;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ContentGroup;
import app.download.ipc.DailyRecord;
import app.download.ipc.GuideConfig;
import app.download.ipc.GuideItem;
import app.download.ipc.GuideRecordManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.RecordActClickListener;
import app.download.ipc.RecordActClosure;
import app.download.ipc.RecordActSaveClickListener;
import app.download.ipc.RecordRepository;

/**
 * The record of one day (the day handed in, else today): the answers to the record questions, the
 * cups of water and the notes, saved with {@link RecordRepository#saveRecord}.
 */
public class RecordAct extends BaseActivity implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("RecordAct.java", RecordAct.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct",
                        "android.view.View", "view", "", "void"), 0);
    }

    private Calendar date;
    private final List<ContentGroup> groups = new ArrayList<>();
    private int cups;
    /** The day's stored habits; the screen changes only the water and keeps the rest. */
    private HabitsBean habits;
    /** The day's stored answers, kept as they are when no questions could be shown. */
    private String storedConfigs;
    private TextView waterText;
    private EditText notesEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = dateFrom(getIntent());
        ((TextView) findViewById(R.id.p7_record_date)).setText(
                DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
        waterText = findViewById(R.id.p7_record_water);
        notesEdit = findViewById(R.id.p7_record_notes);
        findViewById(R.id.p7_record_water_minus).setOnClickListener(new RecordActClickListener(this));
        findViewById(R.id.p7_record_water_plus).setOnClickListener(this);
        findViewById(R.id.p7_record_save).setOnClickListener(new RecordActSaveClickListener(this));
        RecordRepository.syncRecord(date, this::showRecord);
    }

    /** The day handed in the intent's extras; today when none is (InsightReportAct reads it so too). */
    static Calendar dateFrom(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Serializable value = extras.getSerializable(key);
                if (value instanceof Calendar) {
                    return (Calendar) value;
                }
            }
        }
        return Calendar.getInstance();
    }

    private void showRecord(DailyRecord record) {
        groups.clear();
        groups.addAll(GuideRecordManager.getInstance().getItems());
        storedConfigs = record.getConfigsStr();
        List<GuideConfig> configs = RecordRepository.getConfigs(storedConfigs);
        LinearLayout questions = findViewById(R.id.p7_record_questions);
        questions.removeAllViews();
        for (ContentGroup group : groups) {
            if (group.getItems() == null) {
                continue;
            }
            for (GuideItem item : group.getItems()) {
                item.setState(isChosen(configs, group.getId(), item.getId()) ? 1 : 0);
                CheckBox box = new CheckBox(this);
                box.setText(item.getNameId() > 0 ? getString(item.getNameId()) : item.getName());
                box.setChecked(item.getState() == 1);
                box.setOnCheckedChangeListener((button, checked) -> item.setState(checked ? 1 : 0));
                questions.addView(box);
            }
        }
        habits = record.getHabits() != null ? record.getHabits() : new HabitsBean();
        cups = Math.max(RecordRepository.getDrinkWater(habits), 0);
        notesEdit.setText(record.getNotes());
        showCups();
    }

    private static boolean isChosen(List<GuideConfig> configs, long qid, long rid) {
        if (configs != null) {
            for (GuideConfig config : configs) {
                if (config.getQid() == qid && config.getRid() != null && config.getRid().contains(rid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showCups() {
        waterText.setText(getString(R.string.p7_record_water, cups));
    }

    /** The minus button (RecordAct$$Lambda$2): one cup of water less. */
    public void handleClick(View view) {
        if (cups > 0) {
            cups--;
            showCups();
        }
    }

    /** The save button (RecordAct$$Lambda$1): stores the day's record and closes. */
    public void handleSaveClick(View view) {
        if (habits == null) {
            habits = new HabitsBean();
        }
        habits.drinkWater = cups;
        DailyRecord record = RecordRepository.getRecord(date, habits,
                notesEdit.getText().toString(), groups);
        if (groups.isEmpty()) {
            record.setConfigs(storedConfigs);
        }
        RecordRepository.saveRecord(record, () ->
                Toast.makeText(AppContext.getContext(), R.string.p7_saved, Toast.LENGTH_SHORT).show());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new RecordActClosure(state).linkClosureAndJoinPoint(69648));
    }

    /** The plus button: one cup of water more. */
    public static final void handleClick(RecordAct activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.p7_record_water_plus) {
            activity.cups++;
            activity.showCups();
        }
    }
}
