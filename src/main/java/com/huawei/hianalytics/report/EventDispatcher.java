/*
 * Task that drains cached events from two preference stores and sends them as reports. run picks a
 * dispatch mode and a group name from tag and channel, then loads DefaultEvent and EventRecord
 * maps for that group. It clears the stored data, renews the device id, merges the two maps per
 * group key and passes each group to dispatchGroup. One special group key is split by category
 * into four buckets, and any other key is split into group name and channel. sendEvents converts
 * the events to EventHolder items, and sendInBatches queues them as ReportTasks of at most 500
 * items that carry dispatchMode.
 */
package com.huawei.hianalytics.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.config.SettingsConfig;
import com.huawei.hianalytics.dataguard.CryptoUtil2;
import com.huawei.hianalytics.dataguard.DeviceIdStore;
import com.huawei.hianalytics.dataguard.HexUtil;
import com.huawei.hianalytics.dataguard.JsonHelper;
import com.huawei.hianalytics.dataguard.PreferenceUtil;
import com.huawei.hianalytics.core.event.BaseEvent;
import com.huawei.hianalytics.core.event.DefaultEvent;
import com.huawei.hianalytics.core.event.EventHolder;
import com.huawei.hianalytics.core.event.EventRecord;
import com.huawei.hianalytics.h.Logger;

public final class EventDispatcher
        implements Task {
    private Context context;
    /**
     * Starts at -1 from the constructor. run sets it to 1 when stored data has expired and to 2
     * when both channel and tag are empty. It is then passed to DeviceIdStore.updateId and to
     * every ReportTask.
     */
    private int dispatchMode;
    private String channel;
    private String tag;

    private void clearExpired() {
        Set<String> csets[] = new Set[2];
        // Reads the keys of two preference files and passes their union, together with the allowed
        // keys expanded by CryptoUtil2, to PreferenceUtil.removeMissing.
        SharedPreferences prefs1 = PreferenceUtil.getPreferences(context, StringCrypto.decrypt(""));
        csets[0] = PreferenceUtil.getKeys(prefs1);
        SharedPreferences prefs = PreferenceUtil.getPreferences(context, StringCrypto.decrypt(""));
        csets[1] = PreferenceUtil.getKeys(prefs);
        // The union is built in a new HashSet, so addAll leaves the set returned by getKeys
        // untouched.
        Set localSetOfSets = new HashSet(csets[0]);
        localSetOfSets.addAll(csets[1]);
        Set<String> allowed = CryptoUtil2.expandKeys(SettingsConfig.getAllowedKeys());
        csets[0].removeAll(allowed);
        PreferenceUtil.removeMissing(allowed, localSetOfSets, context);
    }

    /**
     * dispatch Event by group
     */
    private void dispatchGroup(String groupKey, BaseEvent[] events) {
        String subgroupKey;
        String groupName;
        BaseEvent[] actualEvents = null;
        // Any group key except one special value is a composite of group name and channel joined
        // by a decrypted separator.
        if (!StringCrypto.decrypt("").equals(groupKey)) {
            String composite[] = groupKey.split(StringCrypto.decrypt(""));
            // With more than two parts, only the last part is the channel, and everything before
            // it stays the group name. The extra -1 drops one character for the separator. For
            // example, a 5-character key with a 1-character last part gives substring(0, 5 - 1 -
            // 1), the first 3 characters.
            if (composite.length > 2) {
                subgroupKey = composite[composite.length - 1];
                int l = subgroupKey.length();
                groupName = groupKey.substring(0, groupKey.length() - l - 1);
            } else {
                // With exactly two parts, they map directly to group name and channel.
                groupName = composite[0];
                subgroupKey = composite[1];
            }
            actualEvents = events;
        } else {
            // For the special key, events are split by category. The first three buckets are each
            // sent immediately under their own decrypted channel, and the fourth falls through to
            // the final send below.
            groupName = StringCrypto.decrypt("");
            // send each event category in its own report
            ArrayList[] subgroupEvents = new ArrayList[4];
            for (int i = 0; i < subgroupEvents.length; i++) {
                subgroupEvents[i] = new ArrayList();
            }
            partitionEvents(events, subgroupEvents);

            if (subgroupEvents[0].size() > 0) {
                sendEvents((BaseEvent[]) subgroupEvents[0].toArray(new BaseEvent[subgroupEvents[0].size()]), StringCrypto.decrypt(""), groupName);
            }

            if (subgroupEvents[1].size() > 0) {
                sendEvents((BaseEvent[]) subgroupEvents[1].toArray(new BaseEvent[subgroupEvents[1].size()]), StringCrypto.decrypt(""), groupName);
            }

            if (subgroupEvents[2].size() > 0) {
                sendEvents((BaseEvent[]) subgroupEvents[2].toArray(new BaseEvent[subgroupEvents[2].size()]), StringCrypto.decrypt(""), groupName);
            }

            // An empty fourth bucket returns early, so no empty report goes out for it.
            if (subgroupEvents[3].size() <= 0) {
                return;
            }
            subgroupKey = StringCrypto.decrypt("");
            actualEvents = (BaseEvent[]) subgroupEvents[3].toArray(new BaseEvent[subgroupEvents[3].size()]);
        }
        sendEvents(actualEvents, subgroupKey, groupName);
    }

    /**
     * send events in batches of at most 500, starting from the end of the list
     */
    private void sendInBatches(List<EventHolder> events, String eventType, String tag) {
        // Walks backwards from the end of the list. With 1200 events: cursor 700 sends [700,1200),
        // cursor 200 sends [200,700), then stride 200 and cursor 0 send [0,200). Each batch is a
        // subList view of events.
        int restEvents = events.size();
        if (restEvents > 0) {
            int stride;
            for (int cursor = restEvents; restEvents > 0; restEvents -= stride) {
                stride = Math.min(restEvents, 500);
                cursor -= stride;
                sendBatch(events.subList(cursor, cursor + stride), eventType, tag);
            }
        } else {
            // An empty list sends nothing and is only logged.
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""), tag, eventType);
        }
    }

    private void sendEvents(BaseEvent[] baseEvents, String channel, String tag) {
        Logger.debug(StringCrypto.decrypt(""), StringCrypto.decrypt(""), tag, channel);
        List<EventHolder> reportItems = ReportBuilder.toReportItems(baseEvents);
        sendInBatches(reportItems, channel, tag);
    }

    /**
     * An empty category, or one equal to the first decrypted value, goes to bucket 0. Three other
     * specific categories go to buckets 1 to 3. Callers must pass at least four buckets.
     */
    @SafeVarargs
    private final void partitionEvents(BaseEvent[] events, List<BaseEvent>... buckets) {
        int eventCount = 0;
        while (eventCount < events.length) {
            BaseEvent oneBaseEvent = events[eventCount];
            String eventCategory = oneBaseEvent.getCategory();
            List<BaseEvent> dest;
            if (!TextUtils.isEmpty(eventCategory) && !StringCrypto.decrypt("").equals(eventCategory)) {
                if (StringCrypto.decrypt("").equals(eventCategory)) {
                    dest = buckets[1];
                } else if (StringCrypto.decrypt("").equals(eventCategory)) {
                    dest = buckets[2];
                } else if (StringCrypto.decrypt("").equals(eventCategory)) {
                    dest = buckets[3];
                } else {
                    // Events with any other category are skipped and never sent. The index is
                    // advanced before continue, so the loop still moves forward.
                    eventCount++;
                    continue;
                }

            } else {
                dest = buckets[0];
            }
            dest.add(oneBaseEvent);

            eventCount++;
        }
    }


    private void sendBatch(List<EventHolder> holders, String eventType, String tag) {
        // Each non-empty batch becomes a ReportTask carrying the current dispatchMode, queued
        // through JsonHelper.reportByType.
        if (holders.size() > 0) {
            ReportTask rt = new ReportTask(context, holders, eventType, tag, dispatchMode);
            JsonHelper.reportByType(rt);
        } else {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""), tag, eventType);
        }
    }

    @Override
    public void run() {
        Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""), tag, channel);
        // When stored data has expired, mode 1 is set, unlisted preference keys are pruned, and
        // the group name stays the raw tag.
        boolean isExpired = PreferenceUtil.isExpired(context);
        String newGroupName = tag;
        if (isExpired) {
            dispatchMode = 1;
            clearExpired();
        } else if (TextUtils.isEmpty(channel) && TextUtils.isEmpty(tag)) {
            dispatchMode = 2;
            isExpired = true;
            clearExpired();
        } else {
            // A tag other than one decrypted value combined with a channel equal to another
            // decrypted value stops the run with only a warning.
            if ((!StringCrypto.decrypt("").equals(tag)) && (channel.equals(StringCrypto.decrypt("")))) {
                Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
                return;
            }

            // Otherwise the group name becomes tag + separator + channel, the composite form that
            // dispatchGroup splits later.
            if ((!StringCrypto.decrypt("").equals(tag)) && (!channel.equals(StringCrypto.decrypt("")))) {
                newGroupName = tag + StringCrypto.decrypt("") + channel;
            }
        }

        Map<String, BaseEvent[]> holderEvents = DefaultEvent.loadEvents(PreferenceUtil.getPreferences(context, StringCrypto.decrypt("")), context, newGroupName, isExpired);
        Map<String, BaseEvent[]> records = EventRecord.loadRecords(PreferenceUtil.getPreferences(context, StringCrypto.decrypt("")), context, newGroupName, isExpired);

        // If either loaded map is null, nothing is cleared or sent, and only a warning is logged.
        if ((holderEvents != null) && (records != null)) {
            // The stores are cleared before sending, so from here the events live only in memory
            // and in the queued ReportTasks. A failed send re-caches them through CacheWriteTask.
            PreferenceUtil.clearPrefs(newGroupName, isExpired, context);
            // A freshly generated hex id is stored together with the dispatch mode before any
            // report is built.
            String newDeviceId = HexUtil.generateHexKey();
            DeviceIdStore.getInstance(context).updateId(newDeviceId, dispatchMode);

            BaseEvent[] events = null;
            Iterator localIterator1 = holderEvents.entrySet().iterator();
            while (localIterator1.hasNext()) {
                Map.Entry<String, BaseEvent[]> entry = (Map.Entry) localIterator1.next();
                String groupName = entry.getKey();
                BaseEvent[] eHolders = entry.getValue();
                // Records for the same group are placed before the holder events in the merged
                // array. The matched group is then removed from records, so the second loop sends
                // only groups that have no holder events.
                BaseEvent[] rCacheValues = records.get(groupName);
                if (rCacheValues != null) {
                    events = new BaseEvent[eHolders.length + rCacheValues.length];
                    System.arraycopy(rCacheValues, 0, events, 0, rCacheValues.length);
                    System.arraycopy(eHolders, 0, events, rCacheValues.length, eHolders.length);
                    records.remove(groupName);
                    dispatchGroup(groupName, events);
                } else {
                    dispatchGroup(groupName, eHolders);
                }
            }
            if (records.size() > 0) {
                for (Map.Entry<String, BaseEvent[]> entry : records.entrySet()) {
                    dispatchGroup(entry.getKey(), entry.getValue());
                }
            }
            return;
        }
        Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
    }

    /**
     * groupTag becomes tag and reportTag becomes channel. The application context is kept so the
     * task does not hold an activity.
     */
    public EventDispatcher(Context context, String groupTag, String reportTag) {
        dispatchMode = -1;
        this.context = context.getApplicationContext();
        tag = groupTag;
        channel = reportTag;
    }
}
