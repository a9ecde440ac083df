package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.BloodPressureBean;
import com.drarivel.gbmx_community.api.bean.HabitsBean;
import com.drarivel.gbmx_community.api.bean.HeartRateBean;
import com.drarivel.gbmx_community.api.bean.SleepDurationBean;
import com.drarivel.gbmx_community.api.bean.TemperatureBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The daily records (table {@code c_record}): one row per day with the notes, the habits as JSON
 * and the answered questions; plus the helpers that build a {@link DailyRecord} from the record
 * screen and read the habits back.
 */
@Table("c_record")
public class RecordRepository implements Serializable {

    /** The day format of the records' keys and of {@link DailyRecord#getDay()}. */
    public static final String DAY_PATTERN = "yyyy-MM-dd";
    public static final String UNIT_CENTIGRADE = "\u2103";
    public static final String UNIT_FAHRENHEIT = "\u2109";

    private static final Gson GSON = new Gson();

    @PrimaryKey(AssignType.BY_MYSELF)
    private String date;
    private String notes;
    private String habits;
    private ArrayList<String> configs;

    public RecordRepository() {
    }

    private RecordRepository(String date) {
        this.date = date;
    }

    public RecordRepository(long time) {
        this.date = formatDay(time);
    }

    public RecordRepository(Calendar calendar) {
        this.date = formatDay(calendar.getTimeInMillis());
    }

    private static String formatDay(long time) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(time);
    }

    public String getDate() {
        return date;
    }

    private void fill(DailyRecord record) {
        notes = record.getNotes();
        habits = record.getHabits() == null ? null : GSON.toJson(record.getHabits());
        ArrayList<String> list = new ArrayList<>();
        List<GuideConfig> answered = getConfigs(record.getConfigsStr());
        if (answered != null) {
            for (GuideConfig config : answered) {
                list.add(GSON.toJson(config));
            }
        }
        configs = list;
    }

    private List<GuideConfig> readConfigs() {
        List<GuideConfig> list = new ArrayList<>();
        if (configs != null) {
            for (String config : configs) {
                list.add(GSON.fromJson(config, GuideConfig.class));
            }
        }
        return list;
    }

    /** This row as a {@link DailyRecord}. */
    public DailyRecord copy() {
        DailyRecord record = new DailyRecord();
        record.setDay(date);
        record.setNotes(notes);
        HabitsBean bean = null;
        if (!TextUtils.isEmpty(habits)) {
            try {
                bean = GSON.fromJson(habits, HabitsBean.class);
            } catch (JsonSyntaxException e) {
                ErrorReporter2.logError(e);
            }
        }
        record.setHabits(bean != null ? bean : new HabitsBean());
        List<GuideConfig> answered = readConfigs();
        if (!answered.isEmpty()) {
            record.setConfigs(GSON.toJson(answered));
        }
        return record;
    }

    public static List<GuideConfig> getConfigs(String configs) {
        if (TextUtils.isEmpty(configs)) {
            return null;
        }
        Type type = new TypeToken<ArrayList<GuideConfig>>() {
        }.getType();
        try {
            return GSON.fromJson(configs, type);
        } catch (JsonSyntaxException e) {
            ErrorReporter2.logError(e);
            return null;
        }
    }

    @NonNull
    public static HabitsBean createHabits(int drinkWater, int sleepHour, int sleepMinute, float temperature,
                                          boolean centigrade, int heartRate, int diastolic, int systolic) {
        HabitsBean habits = new HabitsBean();
        if (drinkWater >= 0) {
            habits.drinkWater = drinkWater;
        }
        if (sleepHour >= 0 && sleepMinute >= 0) {
            SleepDurationBean sleep = new SleepDurationBean();
            sleep.hour = sleepHour;
            sleep.minute = sleepMinute;
            habits.sleepDuration = sleep;
        }
        if (temperature > 0) {
            TemperatureBean bean = new TemperatureBean();
            bean.value = temperature;
            bean.unit = centigrade ? UNIT_CENTIGRADE : UNIT_FAHRENHEIT;
            habits.temperature = bean;
        }
        if (heartRate > 0) {
            HeartRateBean bean = new HeartRateBean();
            bean.value = heartRate;
            habits.heartRate = bean;
        }
        if (diastolic > 0 || systolic > 0) {
            BloodPressureBean bean = new BloodPressureBean();
            bean.diastolicPressure = diastolic;
            bean.systolicPressure = systolic;
            habits.bloodPressure = bean;
        }
        return habits;
    }

    /** The record of the calendar's day with the habits, notes and the questions' chosen answers. */
    public static DailyRecord getRecord(Calendar calendar, HabitsBean habits, String notes, List<ContentGroup> groups) {
        DailyRecord record = new DailyRecord();
        record.setDay(formatDay(calendar.getTimeInMillis()));
        record.setNotes(notes == null ? "" : notes);
        record.setHabits(habits);
        if (groups != null && !groups.isEmpty()) {
            record.setConfigs(getRecordConfigs(groups));
        }
        return record;
    }

    public static String getRecordConfigs(List<ContentGroup> groups) {
        List<GuideConfig> configs = new ArrayList<>();
        for (ContentGroup group : groups) {
            if (group == null) {
                continue;
            }
            GuideConfig config = new GuideConfig();
            config.setQid(group.getId());
            List<Long> rid = new ArrayList<>();
            if (group.getItems() != null) {
                for (GuideItem item : group.getItems()) {
                    if (item != null && item.getState() == 1) {
                        rid.add(item.getId());
                    }
                }
            }
            config.setRid(rid);
            configs.add(config);
        }
        return GSON.toJson(configs);
    }

    /** Whether the saved answers and the questions' current answers are the same. */
    public static boolean equal(String configs, List<ContentGroup> groups) {
        List<GuideConfig> saved = getConfigs(configs);
        if (saved == null) {
            saved = new ArrayList<>();
        }
        if (groups == null) {
            return !hasAnswers(saved);
        }
        for (ContentGroup group : groups) {
            if (group == null || group.getItems() == null) {
                continue;
            }
            List<Long> rid = null;
            for (GuideConfig config : saved) {
                if (config != null && config.getQid() == group.getId()) {
                    rid = config.getRid();
                    break;
                }
            }
            for (GuideItem item : group.getItems()) {
                if (item == null) {
                    continue;
                }
                boolean chosen = item.getState() == 1;
                boolean savedChosen = rid != null && rid.contains(item.getId());
                if (chosen != savedChosen) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasAnswers(List<GuideConfig> configs) {
        for (GuideConfig config : configs) {
            if (config != null && config.getRid() != null && !config.getRid().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRecorded(List<ContentGroup> groups) {
        if (groups == null) {
            return false;
        }
        for (ContentGroup group : groups) {
            if (hasRecorded(group)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRecorded(ContentGroup group) {
        if (group == null || group.getItems() == null) {
            return false;
        }
        for (GuideItem item : group.getItems()) {
            if (item != null && item.getState() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRecorded(DailyRecord record) {
        if (record == null || TextUtils.isEmpty(record.getConfigsStr())) {
            return false;
        }
        List<GuideConfig> configs = getConfigs(record.getConfigsStr());
        return configs != null && hasAnswers(configs);
    }

    public static int getDrinkWater(HabitsBean habits) {
        return habits == null ? -1 : habits.drinkWater;
    }

    public static int getSleepHour(HabitsBean habits) {
        return habits == null || habits.sleepDuration == null ? -1 : habits.sleepDuration.hour;
    }

    public static int getSleepMinute(HabitsBean habits) {
        return habits == null || habits.sleepDuration == null ? -1 : habits.sleepDuration.minute;
    }

    public static float getTemperature(HabitsBean habits) {
        return habits == null || habits.temperature == null ? 0f : habits.temperature.value;
    }

    public static int getHeartRate(HabitsBean habits) {
        return habits == null || habits.heartRate == null ? 0 : habits.heartRate.value;
    }

    public static int getBloodPress(HabitsBean habits, boolean isDiastolic) {
        if (habits == null || habits.bloodPressure == null) {
            return 0;
        }
        return isDiastolic ? habits.bloodPressure.diastolicPressure : habits.bloodPressure.systolicPressure;
    }

    /** The heart rate (question 1003) or the blood pressure (question 1004) with its unit. */
    public static String getHealthString(HabitsBean habits, long qid) {
        if (habits == null) {
            return "";
        }
        if (qid == 1003L && habits.heartRate != null) {
            return habits.heartRate.getStr() + " " + habits.heartRate.unit;
        } else if (qid == 1004L && habits.bloodPressure != null) {
            return habits.bloodPressure.getStr() + " " + habits.bloodPressure.unit;
        }
        return "";
    }

    public static boolean isCentigrade(HabitsBean habits) {
        return habits == null || habits.temperature == null
                || !UNIT_FAHRENHEIT.equals(habits.temperature.unit);
    }

    /** Whether two habit values are the same, taking -1 (not set) and 0 as equal. */
    public static boolean habitEqual(int a, int b) {
        if ((a == -1 || a == 0) && (b == -1 || b == 0)) {
            return true;
        }
        return a == b;
    }

    /** Hands the stored record of the calendar's day to the listener, or an empty one for that day. */
    public static void syncRecord(Calendar calendar, OnRecordLoadedListener listener) {
        RecordRepository key = new RecordRepository(calendar);
        RecordRepository stored = queryByDate(AppContext.getContext(), key.getDate());
        if (listener != null) {
            listener.onRecordLoaded(stored != null ? stored.copy() : key.copy());
        }
    }

    /** Stores the record under its day, replacing what that day held. */
    public static void saveRecord(DailyRecord record, OnRecordSavedListener listener) {
        if (record == null || TextUtils.isEmpty(record.getDay())) {
            return;
        }
        RecordRepository row = queryByDate(AppContext.getContext(), record.getDay());
        if (row == null) {
            row = new RecordRepository(record.getDay());
        }
        row.fill(record);
        DatabaseHelper3.getOrm(AppContext.getContext()).save(row);
        if (listener != null) {
            listener.onSaved();
        }
    }

    public static RecordRepository queryByDate(Context context, String date) {
        if (context == null || date == null) {
            return null;
        }
        return DatabaseHelper3.getOrm(context).queryById(date, RecordRepository.class);
    }
}
