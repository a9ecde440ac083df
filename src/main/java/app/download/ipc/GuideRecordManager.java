/*
 * Keeps the app-wide list of guide content groups and answers questions about them for a given
 * day. Groups come from ContentGroup.loadDefaultResources, then resolveResourceIds turns their
 * title, icon and name strings into resource ids. getDisplayItems filters one day's view of the
 * groups, syncItemStates and getSelectedItems mark items selected from that day's stored record,
 * and the hasRecord and cup methods read the record directly. allItems and displayItems share the
 * same group and item objects, so a state set through one list is seen through the other.
 */
package app.download.ipc;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GuideRecordManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static GuideRecordManager instance;
    private List<ContentGroup> allItems = new ArrayList<>();
    /**
     * Rebuilt from allItems on every getDisplayItems call, so a list returned earlier changes
     * under whoever holds it.
     */
    private List<ContentGroup> displayItems = new ArrayList<>();

    public static GuideRecordManager getInstance() {
        if (instance == null) {
            instance = new GuideRecordManager();
        }
        return instance;
    }

    private static final String TAG = "";

    public void refresh() {
        loadItems();
    }

    /**
     * Used by refresh. Resource ids are resolved on the default pool, so right after this returns,
     * items may still hold their -1 ids.
     */
    private void loadItems() {
        Application app = AppContext.getContext();
        if (app == null) {
            return;
        }
        allItems = ContentGroup.loadDefaultResources(
                app, StringCrypto.decryptString("")
        );

        // A failed load leaves an empty master list and keeps the previous display list.
        if (allItems == null) {
            allItems = new ArrayList<>();
            return;
        }

        displayItems.clear();
        displayItems.addAll(allItems);

        ExecutorHolder.getDefaultPool().execute(this::resolveResourceIds);
    }

    /**
     * Same load as loadItems, but ids are resolved on the calling thread, so getDisplayItems can
     * use the groups as soon as this returns.
     */
    private void reloadItems() {
        Application app = AppContext.getContext();
        if (app == null) {
            return;
        }
        allItems = ContentGroup.loadDefaultResources(
                app, StringCrypto.decryptString("")
        );

        if (allItems == null)  {
            allItems = new ArrayList<>();
            return;
        }

        displayItems.clear();
        displayItems.addAll(allItems);

        resolveResourceIds();
    }

    /**
     * Each lookup sits in its own try block, so an unknown title, icon or name is reported and
     * skipped without stopping the rest.
     */
    private void resolveResourceIds() {
        if (allItems == null) {
            return;
        }

        Context context = AppContext.getContext();

        for (int i = 0; i < allItems.size(); i++) {
            ContentGroup group = allItems.get(i);
            // Groups without items get no title id either.
            if (group == null || group.getItems() == null || group.getItems().size() <= 0) {
                continue;
            }

            try {
                Field titleField = R.string.class.getField(group.getTitle());
                // The field is static, so the argument to getInt is ignored; the title string must
                // exactly match a string resource field name.
                int resId = titleField.getInt(titleField.getName());
                group.setTitleId(resId);
            } catch (Exception e) {
                ErrorReporter2.logError(e);
            }

            for (GuideItem item : group.getItems()) {
                try {
                    // getIdentifier returns 0 when no resource matches, so a missing icon stores 0
                    // instead of throwing.
                    int iconId = context.getResources().getIdentifier(
                            item.getIcon(), StringCrypto.decryptString(""), context.getPackageName()
                    );
                    item.setIconId(iconId);

                    String iconBig = item.getIconBig();

                    // With no big icon name, iconBigId keeps -1; when the lookup yields 0,
                    // getIconBigId falls back to iconId.
                    if (!TextUtils.isEmpty(iconBig)) {
                        int iconBigId = context.getResources().getIdentifier(
                                iconBig, StringCrypto.decryptString(""), context.getPackageName()
                        );
                        item.setIconBigId(iconBigId);
                    }

                    Log.e(StringCrypto.decryptString(""),StringCrypto.decryptString("") + item.getIcon());

                }catch (Exception e) {

                    Log.e(StringCrypto.decryptString(""),StringCrypto.decryptString("") + e.getMessage());
                    Log.e(StringCrypto.decryptString(""),StringCrypto.decryptString("") + item.getIcon());

                    ErrorReporter2.logError(e);
                }

                try {
                    Field nameField = R.string.class.getField(item.getName());
                    int nameResId = nameField.getInt(nameField.getName());
                    item.setNameId(nameResId);
                } catch (Exception e) {
                    ErrorReporter2.logError(e);
                }
            }
        }
    }

    /**
     * Returns the live master list, never null, creating an empty one if needed.
     */
    public List<ContentGroup> getItems() {
        if (allItems == null) {
            allItems = new ArrayList<>();
        }
        return allItems;
    }

    public List<ContentGroup> getDisplayItems(Calendar ts) {
        if (displayItems == null) {
            displayItems = new ArrayList<>();
        }
        if (allItems == null) {
            allItems = new ArrayList<>();
        }
        // An empty master list triggers a synchronous reload, so the first caller gets ids that
        // are already resolved.
        if (allItems.size() <= 0) {
            reloadItems();
            Log.i(TAG,StringCrypto.decryptString(""));
        }
        displayItems.clear();
        displayItems.addAll(allItems);

        // Phase info is looked up by the start of the given day, so any time on the same day gives
        // the same result.
        long dayStartMillis = DateUtil.getDayStartMillis(ts.getTimeInMillis()).getTimeInMillis();
        PeriodCalendar.PhaseInfo info = PeriodCalendar.getPhaseInfo(dayStartMillis);
        // Groups 4 and 5 are only kept when the day's phase type is 1
        if (info != null && info.phaseType != 1) {
            Iterator<ContentGroup> iter = displayItems.iterator();
            while (iter.hasNext()) {
                ContentGroup group = iter.next();
                if (group.getId() == 4L || group.getId() == 5L) {
                    iter.remove();
                }
            }
        }
        return displayItems;
    }

    /**
     * Clears every displayed item's state and reports onComplete at once, then fills in states
     * from the stored record when syncRecord calls back.
     */
    public void syncItemStates(Calendar ts, final TipCallback callback) {
        final List<ContentGroup> contentGroups = getDisplayItems(ts);

        for (ContentGroup group : contentGroups) {
            for (GuideItem item : group.getItems()) {
                item.setState(0);
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
        RecordRepository.syncRecord(ts, record -> {
            // With no record or no config string, this returns without calling onResult, so the
            // caller only sees onComplete.
            if (record == null || record.getConfigsStr() == null) {
                return;
            }
            List<GuideConfig> configs = RecordRepository.getConfigs(record.getConfigsStr());
            if (configs == null || configs.size() <= 0) {
                if (callback != null) {
                    callback.onResult(record);
                }
                return;
            }
            for (GuideConfig config : configs) {
                for (ContentGroup group : contentGroups) {
                    // Example: a config with qid 3 and rid [10, 12] selects items 10 and 12 of
                    // group 3 and clears the rest of that group. If two configs share a qid, the
                    // later one wins.
                    if (group.getId() == config.getQid()) {
                        for (GuideItem item : group.getItems()) {
                            if (config.getRid().contains(item.getId())) {
                                item.setState(1);
                            } else {
                                item.setState(0);
                            }
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onResult(record);
            }
        });
    }

    public boolean hasRecordToday() {
        Calendar today = Calendar.getInstance();
        final RecordRepository repository = new RecordRepository(today);

        RecordRepository dailyRecord = RecordRepository.queryByDate(
                AppContext.getContext(), repository.getDate()
        );

        if (dailyRecord == null) {
            return false;
        }

        DailyRecord record = dailyRecord.copy();

        boolean hasContent = false;
        int drinkWater = RecordRepository.getDrinkWater(record.getHabits());
        boolean hasRecord = RecordRepository.hasRecorded(record);

        Log.e(TAG,StringCrypto.decryptString("") + hasRecord);

        // Water counts on its own: a day with two cups and nothing else recorded returns true.
        if (hasRecord || drinkWater > 0) {
            hasContent = true;
        }
        return hasContent;
    }

    /**
     * Same check as hasRecordToday for the given date, without the log line.
     */
    public boolean hasRecordOn(Calendar ts) {
        final RecordRepository repository = new RecordRepository(ts);
        RecordRepository dailyRecord = RecordRepository
                .queryByDate(AppContext.getContext(), repository.getDate());

        if (dailyRecord == null) {
            return false;
        }
        DailyRecord record = dailyRecord.copy();

        boolean hasContent = false;
        int drinkWater = RecordRepository.getDrinkWater(record.getHabits());
        boolean hasRecord = RecordRepository.hasRecorded(record);
        if (hasRecord || drinkWater > 0) {
            hasContent = true;
        }
        return hasContent;
    }

    /**
     * Returns up to three items that sum up a day, or an empty list if the day has no stored
     * record.
     */
    public List<GuideItem> getSelectedItems(Calendar ts) {
        List<GuideItem> items = new ArrayList<>();

        List<ContentGroup> contentGroups = getDisplayItems(ts);
        // A separate list holding the same groups, so the loop does not walk the shared display
        // list itself.
        List<ContentGroup> groups = new ArrayList<>();
        groups.addAll(contentGroups);

        final RecordRepository repository = new RecordRepository(ts);
        RecordRepository dailyRecord = RecordRepository
                .queryByDate(AppContext.getContext(), repository.getDate());

        if (dailyRecord != null) {
            DailyRecord record = dailyRecord.copy();

            List<GuideConfig> configs = RecordRepository.getConfigs(record.getConfigsStr());
            // Unlike syncItemStates, states are not cleared first, so groups named by no config
            // keep whatever states they last had.
            if (configs != null && configs.size() > 0) {
                for (GuideConfig config : configs) {
                    for (ContentGroup group : groups) {
                        if (group.getId() == config.getQid()) {
                            for (GuideItem item : group.getItems()) {
                                if (config.getRid().contains(item.getId())) {
                                    item.setState(1);
                                } else {
                                    item.setState(0);
                                }
                            }
                        }
                    }
                }
            }

            // Collects at most three items; a drink-water entry is added once,
            // before the first group whose id is not 1, 2 or 7
            int drinkWater = RecordRepository.getDrinkWater(record.getHabits());
            boolean hasDrinkWater = false;
            for (ContentGroup group : groups) {
                if (group != null) {
                    // Example with three cups and groups 1, 2 and 3 in that order: if groups 1 and
                    // 2 add three selected items, the water entry is skipped at group 3 because
                    // the list is full. If they add only one item, water becomes the second entry.
                    if (drinkWater > 0
                            && group.getId() != 1L && group.getId() != 2L && group.getId() != 7L
                            && items.size() < 3) {

                        if (!hasDrinkWater) {
                            hasDrinkWater = true;
                            GuideItem item = new GuideItem();
                            item.setIconId(R.drawable.q8);
                            item.setCups(drinkWater);
                            items.add(item);
                        }
                    }

                    List<GuideItem> guideItems = group.getItems();
                    if (guideItems != null) {
                        for (GuideItem item : guideItems) {
                            // This ends only the inner loop; later groups are still visited but
                            // add nothing.
                            if (items.size() >= 3) {
                                break;
                            }
                            if (item != null && item.getState() == 1) {
                                items.add(item);
                            }
                        }
                    }
                }
            }
            Log.d(TAG,StringCrypto.decryptString("") + drinkWater);

        } else {
            Log.e(TAG,StringCrypto.decryptString(""));
        }
        return items;
    }

    /**
     * Cups recorded today, or 0 when today has no record.
     */
    public int getTodayCups() {
        Calendar today = Calendar.getInstance();
        final RecordRepository repository = new RecordRepository(today);
        RecordRepository dailyRecord = RecordRepository
                .queryByDate(AppContext.getContext(), repository.getDate());

        return dailyRecord != null
                ? RecordRepository.getDrinkWater(dailyRecord.copy().getHabits()) : 0;
    }

    /**
     * Never null: a null group yields an empty list.
     */
    @NonNull
    public List<GuideItem> getVisibleItems(ContentGroup group) {
        List<GuideItem> items = new ArrayList<>();
        if (group == null) {
            return items;
        }
        for (GuideItem item : group.getItems()) {
            if (item.isShowInGuide()) {
                items.add(item);
            }
        }
        // Sorts by indexInGuide in descending order; indices 1, 3, 2 come out as 3, 2, 1.
        Collections.sort(items, (o1, o2) -> o2.getIndexInGuide() - o1.getIndexInGuide());
        return items;
    }
}
