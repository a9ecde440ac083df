package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.BloodPressureBean;
import com.drarivel.gbmx_community.api.bean.HabitsBean;
import com.drarivel.gbmx_community.api.bean.HeartRateBean;
import com.drarivel.gbmx_community.api.bean.SleepDurationBean;
import com.drarivel.gbmx_community.api.bean.TemperatureBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.support.core.util.ApiManager;
import common.support.core.util.OnRecordListener;
import common.support.core.util.OnResultListener;
import common.support.core.util.RecordCacheUtil;
import common.support.core.util.RecordStatusManager;

@Table("c_record")
public class RecordRepository implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String date;
    private String notes;
    private String habits;
    private ArrayList<String> configs;
    private static Gson sGson = new Gson();
    
    private int level;
    private String level_name;
    private int score;

    private RecordRepository(String date) {
        this.date = date;
    }

    public RecordRepository(long time) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        this.date = format.format(time);
    }

    public RecordRepository(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        this.date = format.format(calendar.getTime());
    }

    public String getDate() {
        return date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getHabits() {
        return habits;
    }

    public void setHabits(String habits) {
        this.habits = habits;
    }

    public List<GuideConfig> getConfigs() {
        if (sGson == null || configs == null) {
            return new ArrayList<>();
        }
        List<GuideConfig> record = new ArrayList<>();
        for (String config : configs) {
            GuideConfig configBean = sGson.fromJson(config, GuideConfig.class);
            record.add(configBean);
        }
        return record;
    }

    public void setConfigs(String configs) {
        if (sGson == null) {
            return;
        }
        List<GuideConfig> addRecord = getConfigs(configs);
        if (addRecord == null || addRecord.size() <= 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (GuideConfig q : addRecord) {
            list.add(sGson.toJson(q));
        }
        this.configs = list;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public DailyRecord copy() {
        DailyRecord bean = new DailyRecord();
        bean.setDay(date);
        bean.setNotes(notes);
        bean.setHabits(getHabitsString());
        List<GuideConfig> records = getConfigs();
        if (records != null && sGson != null) {
            bean.setConfigs(sGson.toJson(records));
        }
        return bean;
    }

    private HabitsBean getHabitsString() {
        try {
            return sGson.fromJson(habits, HabitsBean.class);
        } catch (JsonSyntaxException e) {
            ExceptionLogger.log(e);
            return new HabitsBean();
        }
    }

    public static List<GuideConfig> getConfigs(String configs) {
        List<GuideConfig> list = null;
        Type type = new TypeToken<ArrayList<GuideConfig>>() {
        }.getType();
        list = sGson.fromJson(String.valueOf(configs), type);
        return list;
    }

    @NonNull
    public static HabitsBean createHabits(HabitsBean source,int drinkWater, int sleepHour, int sleepMinute, float temperature, boolean centigrade) {
        HabitsBean habits = new HabitsBean();
        if (drinkWater >= 0) {
            habits.drinkWater = drinkWater;
        }
        if (sleepHour >= 0 && sleepMinute >= 0) {
            SleepDurationBean sleepDurationBean = new SleepDurationBean();
            sleepDurationBean.hour = sleepHour;
            sleepDurationBean.minute = sleepMinute;
            habits.sleepDuration = sleepDurationBean;
        }
        if (temperature > 0) {
            TemperatureBean temperatureBean = new TemperatureBean();
            temperatureBean.value = temperature;
            temperatureBean.unit = StringDecoder.decode(centigrade ? "" : "");
            habits.temperature = temperatureBean;
        }
        if (source != null) {
            if (source.heartrate_detection != null)
                habits.heartrate_detection = source.heartrate_detection;
            if (source.heartRate != null)
                habits.heartRate = source.heartRate;
            if (source.bloodPressure != null)
                habits.bloodPressure = source.bloodPressure;
        }
        return habits;
    }

    @NonNull
    public static HabitsBean createHabits(int drinkWater, int sleepHour, int sleepMinute, float temperature, boolean centigrade, int heartRate, int diastolic, int systolic) {
        HabitsBean source = new HabitsBean();
        if (heartRate > 0) {
            HeartRateBean heartRateBean = new HeartRateBean();
            heartRateBean.value = heartRate;
            source.heartRate = heartRateBean;
        }
        if (diastolic > 0 || systolic > 0) {
            BloodPressureBean bloodPressureBean = new BloodPressureBean();
            bloodPressureBean.diastolicPressure = diastolic;
            bloodPressureBean.systolicPressure = systolic;
            source.bloodPressure = bloodPressureBean;
        }
        return createHabits(source, drinkWater, sleepHour, sleepMinute, temperature, centigrade);
    }

    public static DailyRecord getRecord(Calendar calendar, HabitsBean bean, String notes, List<ContentGroup> question) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        if (notes == null) {
            notes = "";
        }
        DailyRecord record = new DailyRecord();
        record.setDay(format.format(calendar.getTime()));
        record.setNotes(notes);
        record.setHabits(bean);
        if (question != null && question.size() > 0 && sGson != null) {
            String config = getRecordConfigs(question);
            record.setConfigs(config);
        }
        return record;
    }

    public static String getRecordConfigs(List<ContentGroup> questions) {
        List<GuideConfig> configs = new ArrayList<>();
        for (ContentGroup q : questions) {
            GuideConfig configBean = new GuideConfig();
            configBean.setQid(q.getId());
            if (q.getItems() != null && q.getItems().size() > 0) {
                List<Long> rid = new ArrayList<>();
                for (GuideItem result : q.getItems()) {
                    if (result.getState() == 1) {
                        rid.add(result.getId());
                    }
                }
                configBean.setRid(rid);
            }
            configs.add(configBean);
        }
        return sGson.toJson(configs);
    }

    private static JSONArray getRecordConfigs(DailyRecord bean) {
        if (bean == null) {
            return null;
        }
        try {
            JSONArray array = null;
            if (bean.getConfigsStr() != null) {
                List<GuideConfig> list = getConfigs(bean.getConfigsStr());
                if (list != null && list.size() > 0) {
                    array = new JSONArray();
                    for (GuideConfig config : list) {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(""), config.getQid());
                        if (config.getRid() != null && config.getRid().size() > 0) {
                            JSONArray array1 = new JSONArray();
                            for (Long id : config.getRid()) {
                                array1.put(id);
                            }
                            object.put(StringDecoder.decode(""), array1);
                        }
                        array.put(object);
                    }
                }
            }
            return array;
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return null;
    }


    public static boolean equal(String configs, List<ContentGroup> questionList) {
        List<GuideConfig> list = getConfigs(configs);
        if (list == null || list.size() <= 0) {
            if (questionList == null) {
                return true;
            }
            for (ContentGroup questionBean : questionList) {
                if (questionBean == null) {
                    continue;
                }
                List<GuideItem> results = questionBean.getItems();
                for (GuideItem result : results) {
                    if (result == null) {
                        continue;
                    }
                    if (result.getState() == 1) {
                        return false;
                    }
                }
            }
        }
        if (list == null || questionList == null) {
            return true;
        }
        for (GuideConfig configBean : list) {
            if (configBean == null) {
                continue;
            }
            boolean hasQuestion = false;
            for (ContentGroup questionBean : questionList) {
                if (questionBean == null) {
                    continue;
                }
                if (configBean.getQid() == questionBean.getId()) {
                    hasQuestion = true;
                    for (GuideItem result : questionBean.getItems()) {
                        if (result == null) {
                            continue;
                        }
                        if (configBean.getRid() != null && configBean.getRid().contains(result.getId())) {
                            if (result.getState() != 1) {
                                return false;
                            }
                        } else if (configBean.getRid() != null && !configBean.getRid().contains(result.getId())) {
                            if (result.getState() == 1) {
                                return false;
                            }
                        }
                    }
                    break;
                }
            }
            if (!hasQuestion) {
                return false;
            }
        }

        // every answered question must also appear in the saved configs
        for (ContentGroup questionBean : questionList) {
            if (questionBean == null) {
                continue;
            }
            List<GuideItem> items = questionBean.getItems();
            if (items == null) {
                continue;
            }
            boolean hasState = false;
            for (GuideItem resultBean : items) {
                if (resultBean.getState() > 0) {
                    hasState = true;
                    break;
                }
            }
            if (hasState) {
                boolean hasConfigs = false;
                for (GuideConfig configBean : list) {
                    if (configBean.getQid() == questionBean.getId()) {
                        hasConfigs = true;
                        break;
                    }
                }
                if (!hasConfigs) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasRecorded(List<ContentGroup> questionList) {
        if (questionList == null) {
            return false;
        }
        for (ContentGroup questionBean : questionList) {
            if (questionBean == null) {
                continue;
            }
            List<GuideItem> results = questionBean.getItems();
            if (results == null) {
                continue;
            }
            for (GuideItem result : results) {
                if (result == null) {
                    continue;
                }
                if (result.getState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasRecorded(ContentGroup questionBean) {
        if (questionBean == null) {
            return false;
        }
        List<GuideItem> results = questionBean.getItems();
        if (results == null) {
            return false;
        }
        for (GuideItem result : results) {
            if (result == null) {
                continue;
            }
            if (result.getState() == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRecorded(DailyRecord bean) {
        if (bean == null) {
            return false;
        }
        if (TextUtils.isEmpty(bean.getConfigsStr())) {
            return false;
        }
        List<GuideConfig> configs = RecordRepository.getConfigs(bean.getConfigsStr());
        if (configs == null || configs.size() <= 0) {
            return false;
        }
        for (GuideConfig config : configs) {
            if (config != null && !(config.getRid() == null || config.getRid().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    public static int getDrinkWater(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return -1;
        }
        return habitsBean.drinkWater;
    }

    public static int getSleepHour(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return -1;
        }
        if (habitsBean.sleepDuration == null) {
            return -1;
        }
        return habitsBean.sleepDuration.hour;
    }

    public static int getSleepMinute(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return -1;
        }
        if (habitsBean.sleepDuration == null) {
            return -1;
        }
        return habitsBean.sleepDuration.minute;
    }

    public static float getTemperature(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return 0f;
        }
        if (habitsBean.temperature == null) {
            return 0;
        }
        return habitsBean.temperature.value;
    }

    public static int getHeartRate(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return 0;
        }
        if (habitsBean.heartRate == null) {
            return 0;
        }
        return habitsBean.heartRate.value;
    }

    public static int getBloodPress(HabitsBean habitsBean, boolean isDiastolic) {
        if (habitsBean == null) {
            return 0;
        }
        if (habitsBean.bloodPressure == null) {
            return 0;
        }
        return isDiastolic ? habitsBean.bloodPressure.diastolicPressure : habitsBean.bloodPressure.systolicPressure;
    }

    public static String getHealthString(HabitsBean habitsBean, long qid) {
        if (habitsBean == null) {
            return "";
        }
        if (qid == 1003L) {
            if (habitsBean.heartRate != null) {
                return habitsBean.heartRate.getStr() + " " + habitsBean.heartRate.unit;
            }
        } else if (qid == 1004L) {
            if (habitsBean.bloodPressure != null) {
                return habitsBean.bloodPressure.getStr() + " " + habitsBean.bloodPressure.unit;
            }
        }
        return "";
    }

    public static String getTemperatureUnit(HabitsBean habitsBean) {
        if (habitsBean == null) {
            return StringDecoder.decode("");
        }
        if (habitsBean.temperature == null) {
            return StringDecoder.decode("");
        }
        return habitsBean.temperature.unit;
    }

    public static boolean isCentigrade(HabitsBean HabitsBean) {
        return StringDecoder.decode("").equals(getTemperatureUnit(HabitsBean));
    }

    public static boolean habitEqual(int a, int b) {
        if ((a == -1 || a == 0) && (b == -1 || b == 0)) {
            return true;
        }
        return a == b;
    }

    // Hands the locally cached record to the callback first, then refreshes the cache from the server.
    public static void syncRecord(Calendar calendar, OnRecordLoadedListener callback) {
        RecordRepository helper = new RecordRepository(calendar);
        RecordRepository helper2 = queryByDate(AppContext.getContext(), helper.getDate());
        boolean hasload = false;
        if (callback != null && helper2 != null) {
            hasload = true;
            callback.onRecordLoaded(helper2.copy());
        }
        boolean finalHasload = hasload;
        ApiManager.getInstance().getRecordService().fetchRecord(helper.getDate(), new OnRecordListener<DailyRecord>() {
            @Override
            public void onSuccess(DailyRecord recordBean) {
                if (recordBean == null) {
                    if (!finalHasload && callback != null) {
                        DailyRecord recordBean1 = helper.copy();
                        callback.onRecordLoaded(recordBean1);
                    }
                    return;
                }
                helper.setNotes(recordBean.getNotes());
                helper.setConfigs(recordBean.getConfigsStr());
                helper.setHabits(sGson.toJson(recordBean.getHabits()));
                RecordRepository.save(AppContext.getContext(), helper);
            }

            @Override
            public void onFailure(RequestFailException e) {
                if (!finalHasload && callback != null) {
                    DailyRecord recordBean = helper.copy();
                    callback.onRecordLoaded(recordBean);
                }
            }
        });

    }

    public static void saveRecord(DailyRecord bean, OnRecordSavedListener callback) {
        if (bean == null) {
            return;
        }
        RecordRepository helper = queryByDate(AppContext.getContext(), bean.getDay());
        JSONArray object = RecordRepository.getRecordConfigs(bean);
        ApiManager.getInstance().getRecordService().uploadRecord(bean.getDay(), sGson.toJson(bean.getHabits()), bean.getNotes(), object, new OnResultListener() {
            @Override
            public void onSuccess() {
                RecordCacheUtil.refresh(bean.getDay());
                RecordStatusManager.getInstance().notifyChanged();
                if (callback != null) {
                    callback.onSaved();
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
            }
        });

        if (helper == null) {
            RecordRepository helper1 = new RecordRepository(bean.getDay());
            helper1.setNotes(bean.getNotes());
            helper1.setHabits(sGson.toJson(bean.getHabits()));
            helper1.setConfigs(bean.getConfigsStr());
            save(AppContext.getContext(), helper1);
        } else {
            helper.setNotes(bean.getNotes());
            helper.setConfigs(bean.getConfigsStr());
            helper.setHabits(sGson.toJson(bean.getHabits()));
            save(AppContext.getContext(), helper);
        }
    }

    public static void deleteRcord(DailyRecord bean) {
        if (bean == null) {
            return;
        }
        ApiManager.getInstance().getRecordService().deleteRecord(bean.getDay(), new OnResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(RequestFailException e) {
            }
        });
    }

    private static void save(Context context, RecordRepository helper) {
        if (context != null) {
            AppDatabase.getOrm(context).save(helper);
        }
    }

    private static ArrayList<RecordRepository> queryAll(Context context) {
        if (context != null) {
            return AppDatabase.getOrm(context).query(new QueryBuilder<RecordRepository>(RecordRepository.class));
        } else {
            return new ArrayList<>();
        }
    }

    public static RecordRepository queryByDate(Context context, String date) {
        if (context != null) {
            return AppDatabase.getOrm(context).queryById(date, RecordRepository.class);
        }
        return null;
    }

    private static void deleteAll(Context context) {
        if (context != null) {
            AppDatabase.getOrm(context).deleteAll(RecordRepository.class);
        }
    }

    private static void delete(Context context, ArrayList<RecordRepository> helpers) {
        if (context == null || helpers == null || helpers.isEmpty()) {
            return;
        }
        for (RecordRepository helper : helpers) {
            AppDatabase.getOrm(context).delete(helper);
        }
    }
}
