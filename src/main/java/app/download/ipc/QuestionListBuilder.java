/*
 * Builds the row of daily record items shown for today or for a chosen date, and forwards range
 * queries and answer lookups to the record service. loadToday and loadForDate ask
 * GuideRecordManager to sync a day. They then turn the returned DailyRecord and the manager's
 * display groups into GuideItems, sort those by questionOrder and store them in items. The one
 * pending callback receives that list once and is then cleared. fillIconIds later reads items to
 * match server answers back to icons, and stop blocks further today builds.
 */
package app.download.ipc;

import android.content.Context;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionListBuilder {

    /**
     * Question id of the notes item, the only id that isRegularQuestion rejects, so notes are left
     * out of submitted answers.
     */
    private static final long NOTE_QID = 9999L;

    /**
     * Result of the latest build; it is reused and cleared on each build, and fillIconIds looks up
     * icons in it.
     */
    private ArrayList<GuideItem> items;
    private ResultCallback2 callback;
    /**
     * Set by stop and never reset; only buildTodayItems checks it.
     */
    private boolean stopped = false;
    /**
     * Upper bound on the items kept by buildTodayItems; buildItemsForDate does not apply it.
     */
    private int maxItems;

    /**
     * Display rank of each question id, where a smaller index sorts first. Ids not listed here,
     * such as 1003 and 1004, give indexOf -1 and so sort ahead of every listed id.
     */
    private List<Long> questionOrder = new ArrayList<Long>() {{
        add(1L);
        add(3L);
        add(2L);
        add(4L);
        add(5L);
        add(6L);
        add(1001L);
        add(1000L);
        add(7L);
        add(8L);
        add(9L);
        add(1002L);
        add(9999L);
    }};

    public QuestionListBuilder() {
        float screenWidth = DisplayUtil.getScreenWidth(AppContext.getContext());
        int screenWidthDp = DisplayUtil.pxToDp((Context) AppContext.getContext(), screenWidth);
        // Fits 56 dp slots into the screen width minus 120 dp, using integer division: a 360 dp
        // screen gives (360 - 120) / 56 = 4. setMaxItems can override this.
        maxItems = (screenWidthDp - 120) / 56;
    }

    public void loadToday(ResultCallback2 callback) {
        // Only one callback is held at a time: a new load replaces any pending one, and the first
        // build that finishes after that delivers to it and clears it.
        clearCallback();
        this.callback = callback;
        GuideRecordManager.getInstance().syncItemStates(Calendar.getInstance(), new TipCallback() {
            @Override
            public void onResult(DailyRecord record) {
                // onComplete does nothing, so if no record comes back no callback fires.
                buildTodayItems(record);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadForDate(Calendar cal, ResultCallback2 callback) {
        clearCallback();
        this.callback = callback;
        GuideRecordManager.getInstance().syncItemStates(cal, new TipCallback() {
            @Override
            public void onResult(DailyRecord record) {
                // Builds from the synced record for the requested day.
                buildItemsForDate(record);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void queryRecords(Calendar startCal, Calendar endCal, QueryCallback queryCallback) {
        // Both ends use the same pattern from StringCrypto in the default locale and are passed as
        // strings to getDailyRecords.
        SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault());
        String startDate = sdf.format(startCal.getTime());
        String endDate = sdf.format(endCal.getTime());

        ServiceLocator.getInstance().getRecordService().getDailyRecords(startDate, endDate, new ResultCallback5<List<DailyRecord>>() {
            @Override
            public void onSuccess(List<DailyRecord> records) {
                // A null queryCallback is allowed; the result is then dropped.
                if (queryCallback != null) {
                    queryCallback.onSuccess(records);
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                if (queryCallback != null) {
                    queryCallback.onError(e);
                }
            }
        });
    }

    public void submitAnswers(List<GuideItem> list, ResultCallback5<List<ListItem>> callback) {
        // Works on a copy so the caller's list keeps its notes item.
        List<GuideItem> filtered = new ArrayList<>(list);
        Iterator<GuideItem> iter = filtered.iterator();
        while (iter.hasNext()) {
            GuideItem item = iter.next();
            // Removes the notes item, leaving only regular questions, which are sent as JSON pairs
            // of question id and item id.
            if (!isRegularQuestion(item.getQId())) {
                iter.remove();
            }
        }
        ServiceLocator.getInstance().getRecordService().getAnswerItems(toJson(filtered), callback);
    }

    public void fillIconIds(List<ListItem> listItems) {
        // Gives each ListItem the icon of the item from the last build with the same question and
        // item id, or 0 when nothing matches.
        if (listItems == null || listItems.isEmpty()) return;
        for (ListItem item : listItems) {
            item.iconId = findIconId(item.getQid(), item.getRid());
        }
    }

    private int findIconId(long qid, long rid) {
        // Returns 0 before any build has filled items, or when it is empty.
        if (items == null || items.isEmpty()) return 0;
        for (GuideItem item : items) {
            if (item.getQId() == qid && item.getId() == rid) {
                return item.getIconId();
            }
        }
        return 0;
    }

    private String toJson(List<GuideItem> list) {
        // An empty list, or a JSON error (which is reported), yields an empty string in place of
        // an array.
        if (list == null || list.isEmpty()) return "";
        try {
            JSONArray array = new JSONArray();
            for (GuideItem item : list) {
                JSONObject obj = new JSONObject();
                // Each entry holds the question id and the item id under keys from StringCrypto.
                obj.put(StringCrypto.decryptString(""), item.getQId());
                obj.put(StringCrypto.decryptString(""), item.getId());
                array.put(obj);
            }
            return array.toString();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }

    private void buildTodayItems(DailyRecord lastRecord) {
        // After stop, or with no record, nothing is built and the callback is not called.
        if (stopped || lastRecord == null) return;

        // Habit values are read first; below, a zero or negative value marks a habit as not
        // recorded.
        int water = RecordRepository.getDrinkWater(lastRecord.getHabits());
        int sleepHour = RecordRepository.getSleepHour(lastRecord.getHabits());
        int sleepMin = RecordRepository.getSleepMinute(lastRecord.getHabits());
        float temp = RecordRepository.getTemperature(lastRecord.getHabits());
        boolean isCelsius = RecordRepository.isCentigrade(lastRecord.getHabits());
        int heartRate = RecordRepository.getHeartRate(lastRecord.getHabits());
        int systolic = RecordRepository.getBloodPress(lastRecord.getHabits(), true);
        int diastolic = RecordRepository.getBloodPress(lastRecord.getHabits(), false);

        // Display groups are taken for the current day.
        List<ContentGroup> groups = GuideRecordManager.getInstance().getDisplayItems(Calendar.getInstance());

        if (items == null) {
            items = new ArrayList<>();
        }
        // items is cleared before the null check on groups, so a null groups result leaves items
        // empty and returns without calling back.
        items.clear();

        List<GuideItem> answered = new ArrayList<>();
        List<GuideItem> unanswered = new ArrayList<>();

        if (groups == null) return;

        for (ContentGroup group : groups) {
            if (group == null) continue;

            if (RecordRepository.hasRecorded(group)) {
                for (GuideItem item : group.getItems()) {
                    // Only the first item with state 1 stands for a recorded group here, while
                    // buildItemsForDate adds every such item. The item is stamped with its group
                    // id so that sorting and icon lookup can use it.
                    if (item.getState() == 1) {
                        item.setQId(group.getId());
                        answered.add(item);
                        break;
                    }
                }
            } else {
                // An unrecorded group gets a placeholder that carries the group id and, for ids 1
                // to 9, a no-record icon; other ids get no icon set.
                GuideItem placeholder = new GuideItem();
                placeholder.setQId(group.getId());
                if (group.getId() == 1L) {
                    placeholder.setIconId(R.drawable.ru);
                } else if (group.getId() == 2L) {
                    placeholder.setIconId(R.drawable.ic_no_record_sex_q_2_w);
                } else if (group.getId() == 3L) {
                    placeholder.setIconId(R.drawable.ic_no_record_symptom_q_3_w);
                } else if (group.getId() == 4L) {
                    placeholder.setIconId(R.drawable.ic_no_record_flow_q_4_w);
                } else if (group.getId() == 5L) {
                    placeholder.setIconId(R.drawable.ic_no_record_issue_q_5_w);
                } else if (group.getId() == 6L) {
                    placeholder.setIconId(R.drawable.ic_no_record_exercise_q_6_w);
                } else if (group.getId() == 7L) {
                    placeholder.setIconId(R.drawable.ic_no_record_sex_drive_q_7_w);
                } else if (group.getId() == 8L) {
                    placeholder.setIconId(R.drawable.ic_no_record_ovulation_q_8_w);
                } else if (group.getId() == 9L) {
                    placeholder.setIconId(R.drawable.ic_no_record_cervical_q_9_w);
                }
                unanswered.add(placeholder);
            }
        }

        // Water
        if (water > 0) {
            GuideItem waterItem = new GuideItem();
            waterItem.setQId(1000L);
            waterItem.setIconId(R.drawable.q8);
            waterItem.setNameId(R.string.q_1000_short);
            waterItem.setCups(water);
            answered.add(waterItem);
        } else {
            // Placeholders keep the raw value, so a cups count of 0 or less is still stored on
            // them.
            GuideItem waterPlaceholder = new GuideItem();
            waterPlaceholder.setQId(1000L);
            waterPlaceholder.setIconId(R.drawable.ic_no_record_drink_water_q_1000_w);
            waterPlaceholder.setNameId(R.string.q_1000_short);
            waterPlaceholder.setCups(water);
            unanswered.add(waterPlaceholder);
        }

        // Sleep
        if (sleepMin >= 0 && sleepHour >= 0) {
            GuideItem sleepItem = new GuideItem();
            sleepItem.setQId(1001L);
            sleepItem.setIconId(R.drawable.t3);
            sleepItem.setNameId(R.string.q_1001_short);
            sleepItem.setSleepHours(sleepHour);
            sleepItem.setSleepMinutes(sleepMin);
            answered.add(sleepItem);
        } else {
            GuideItem sleepPlaceholder = new GuideItem();
            sleepPlaceholder.setQId(1001L);
            sleepPlaceholder.setIconId(R.drawable.ic_no_record_sleep_q_1001_w);
            sleepPlaceholder.setNameId(R.string.q_1001_short);
            sleepPlaceholder.setSleepHours(sleepHour);
            sleepPlaceholder.setSleepMinutes(sleepMin);
            unanswered.add(sleepPlaceholder);
        }

        // Temperature
        if (temp != 0.0f) {
            GuideItem tempItem = new GuideItem();
            tempItem.setQId(1002L);
            tempItem.setIconId(R.drawable.t_);
            tempItem.setNameId(R.string.m7);
            tempItem.setTemperature(temp);
            tempItem.setUnitCentigrade(isCelsius);
            answered.add(tempItem);
        } else {
            GuideItem tempPlaceholder = new GuideItem();
            tempPlaceholder.setQId(1002L);
            tempPlaceholder.setIconId(R.drawable.ic_no_record_temperature_q_1002_w);
            tempPlaceholder.setNameId(R.string.m7);
            tempPlaceholder.setTemperature(temp);
            tempPlaceholder.setUnitCentigrade(isCelsius);
            unanswered.add(tempPlaceholder);
        }

        // Notes
        if (!android.text.TextUtils.isEmpty(lastRecord.getNotes())) {
            GuideItem noteItem = new GuideItem();
            noteItem.setQId(NOTE_QID);
            noteItem.setIconId(R.drawable.q_9_icon_note_w);
            noteItem.setNameId(R.string.rr);
            answered.add(noteItem);
        } else {
            // The notes placeholder sets no name id, unlike the other placeholders.
            GuideItem notePlaceholder = new GuideItem();
            notePlaceholder.setQId(NOTE_QID);
            notePlaceholder.setIconId(R.drawable.ic_no_record_note_q_9999_w);
            unanswered.add(notePlaceholder);
        }

        // Heart Rate
        if (heartRate != 0) {
            GuideItem hrItem = new GuideItem();
            hrItem.setQId(1003L);
            hrItem.setIconId(R.drawable.st);
            hrItem.setNameId(R.string.jv);
            answered.add(hrItem);
        } else {
            GuideItem hrPlaceholder = new GuideItem();
            hrPlaceholder.setQId(1003L);
            hrPlaceholder.setIconId(R.drawable.ic_no_record_heart_rate_q_1003_w);
            hrPlaceholder.setNameId(R.string.jv);
            unanswered.add(hrPlaceholder);
        }

        // Blood Pressure
        if (systolic == 0 || diastolic == 0) {
            GuideItem bpPlaceholder = new GuideItem();
            bpPlaceholder.setQId(1004L);
            bpPlaceholder.setIconId(R.drawable.ic_no_record_blood_press_q_1004_w);
            bpPlaceholder.setNameId(R.string.bm);
            unanswered.add(bpPlaceholder);
        } else {
            GuideItem bpItem = new GuideItem();
            bpItem.setQId(1004L);
            bpItem.setIconId(R.drawable.ss);
            bpItem.setNameId(R.string.bm);
            answered.add(bpItem);
        }

        // The two lists are sorted separately so recorded items come before placeholders, each
        // part ordered by questionOrder rank.
        sortByOrder(answered);
        sortByOrder(unanswered);

        // Computed on recorded items only, before placeholders are appended: true when any
        // recorded item has a qId other than 9999.
        boolean hasUnanswered = hasUnanswered(answered);
        answered.addAll(unanswered);

        // Example: with maxItems 4 and seven items, only the first four, recorded ones first, are
        // kept.
        if (answered.size() > maxItems) {
            items.addAll(answered.subList(0, maxItems));
        } else {
            items.addAll(answered);
        }

        notifyCallback(hasUnanswered, lastRecord);
    }

    private boolean hasUnanswered(List<GuideItem> list) {
        for (GuideItem item : list) {
            if (isRegularQuestion(item.getQId())) {
                return true;
            }
        }
        return false;
    }

    private void buildItemsForDate(DailyRecord record) {
        // Unlike buildTodayItems, this path ignores stop and adds no placeholders, only recorded
        // values.
        if (record == null) return;

        int water = RecordRepository.getDrinkWater(record.getHabits());
        int sleepHour = RecordRepository.getSleepHour(record.getHabits());
        int sleepMin = RecordRepository.getSleepMinute(record.getHabits());
        float temp = RecordRepository.getTemperature(record.getHabits());
        int heartRate = RecordRepository.getHeartRate(record.getHabits());
        int systolic = RecordRepository.getBloodPress(record.getHabits(), true);
        int diastolic = RecordRepository.getBloodPress(record.getHabits(), false);
        boolean isCelsius = RecordRepository.isCentigrade(record.getHabits());

        List<ContentGroup> groups = GuideRecordManager.getInstance().getDisplayItems(Calendar.getInstance());

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        List<GuideItem> answered = new ArrayList<>();

        if (groups == null) return;

        for (ContentGroup group : groups) {
            if (group == null) continue;

            if (RecordRepository.hasRecorded(group)) {
                for (GuideItem item : group.getItems()) {
                    // Every item with state 1 in a recorded group is added, so one group can
                    // contribute several items.
                    if (item.getState() == 1) {
                        item.setQId(group.getId());
                        answered.add(item);
                    }
                }
            }
        }

        // Water
        if (water > 0) {
            GuideItem item = new GuideItem();
            item.setQId(1000L);
            item.setIconId(R.drawable.q8);
            item.setNameId(R.string.q_1000_short);
            item.setCups(water);
            answered.add(item);

            // The item id grades the cup count: 5 cups gives 1, exactly 8 gives 2 and 10 gives 3.
            if (water < 8) {
                item.setId(1L);
            } else if (water == 8) {
                item.setId(2L);
            } else {
                item.setId(3L);
            }
        }

        // Sleep
        if (sleepHour >= 0 && sleepMin >= 0) {
            GuideItem item = new GuideItem();
            item.setQId(1001L);
            item.setIconId(R.drawable.t3);
            item.setNameId(R.string.q_1001_short);
            item.setSleepHours(sleepHour);
            item.setSleepMinutes(sleepMin);
            answered.add(item);

            // Graded on hours alone: 7 h 50 min gives 1, 8 h with any minutes gives 2 and 9 h
            // gives 3.
            if (sleepHour < 8) {
                item.setId(1L);
            } else if (sleepHour == 8) {
                item.setId(2L);
            } else {
                item.setId(3L);
            }
        }

        // Temperature
        if (temp > 0.0f) {
            GuideItem item = new GuideItem();
            item.setQId(1002L);
            item.setId(1L);
            item.setIconId(R.drawable.t_);
            item.setNameId(R.string.m7);
            item.setTemperature(temp);
            item.setUnitCentigrade(isCelsius);
            answered.add(item);
        }

        // Notes
        if (!android.text.TextUtils.isEmpty(record.getNotes())) {
            GuideItem note = new GuideItem();
            note.setQId(NOTE_QID);
            note.setIconId(R.drawable.q_9_icon_note_w);
            note.setNameId(R.string.rr);
            answered.add(note);
        }

        // Heart Rate
        if (heartRate > 0) {
            GuideItem item = new GuideItem();
            item.setQId(1003L);
            // Heart rate grades: 55 gives 1, 72 gives 2 and 110 gives 3, while the bounds 60 and
            // 100 both give 2.
            if (heartRate < 60) {
                item.setId(1L);
            } else if (heartRate > 100) {
                item.setId(3L);
            } else {
                item.setId(2L);
            }
            item.setIconId(R.drawable.st);
            item.setNameId(R.string.jv);
            // The name joins the heart rate label, a string from StringCrypto and the value text
            // from getHealthString.
            item.setName(AppContext.getContext().getResources().getString(R.string.jv) + StringCrypto.decryptString("") + RecordRepository.getHealthString(record.getHabits(), 1003L));
            answered.add(item);
        }

        // Blood Pressure
        if (systolic > 0 && diastolic > 0) {
            GuideItem item = new GuideItem();
            item.setQId(1004L);
            // The higher band is tested first: systolic 120 with diastolic 80 fails both diastolic
            // tests and gives 1, and systolic 95 with diastolic 145 gives 3.
            if (systolic >= 90 && diastolic >= 140) {
                item.setId(3L);
            } else if (systolic >= 60 && diastolic >= 90) {
                item.setId(2L);
            } else {
                item.setId(1L);
            }
            item.setIconId(R.drawable.ss);
            item.setNameId(R.string.bm);
            item.setName(AppContext.getContext().getResources().getString(R.string.bm) + StringCrypto.decryptString("") + RecordRepository.getHealthString(record.getHabits(), 1004L));
            answered.add(item);
        }

        // Every item is kept here, with no maxItems limit.
        sortByOrder(answered);
        items.addAll(answered);

        // Checked on the full list, which in this path holds only recorded items.
        boolean hasUnanswered = hasUnanswered(answered);
        notifyCallback(hasUnanswered, record);
    }

    private void sortByOrder(List<GuideItem> list) {
        if (list != null) {
            // Collections.sort is stable, so items with equal rank keep their insertion order.
            Collections.sort(list, (o1, o2) -> {
                if (questionOrder.indexOf(o1.getQId()) < questionOrder.indexOf(o2.getQId())) {
                    return -1;
                }
                return questionOrder.indexOf(o1.getQId()) > questionOrder.indexOf(o2.getQId()) ? 1 : 0;
            });
        }
    }

    private void notifyCallback(boolean unanswered, DailyRecord record) {
        if (callback != null) {
            // Passes the live items list and not a copy; the next build clears and refills it.
            callback.onResult(items, unanswered, record);
            // Clearing here means each load is answered at most once.
            clearCallback();
        }
    }

    private void clearCallback() {
        callback = null;
    }

    public void stop() {
        clearCallback();
        // Also drops the pending callback, so a build still in flight delivers nothing.
        stopped = true;
    }

    public void setMaxItems(int max) {
        // Replaces the width-based limit for later today builds.
        maxItems = max;
    }

    public static boolean isRegularQuestion(long qId) {
        // Only the notes id 9999 fails this check.
        return qId != 9999L;
    }

    public interface ResultCallback2 {
        /**
         * hasUnanswered carries the flag computed by the build methods.
         */
        void onResult(List<GuideItem> items, boolean hasUnanswered, DailyRecord record);
    }

    public interface QueryCallback {
        /**
         * Receives the outcome of queryRecords; onError gets the request failure.
         */
        void onError(Exception e);
        void onSuccess(List<DailyRecord> records);
    }
}
