/*
 * Keeps push events and their display counters in memory and decides which of them may be shown
 * now. load() passes every stored event through processEvent, which drops expired ones and lets
 * the push service reject others. Events with a trigger go into eventsById, with counter states
 * under both their pid and their cck() code; events without one go into deferredEvents.
 * restoreStates then fills those counters from PrefStore. getPresentableEvents filters stored
 * events by user, validity window, quota, interval and target, adds deferred events that were
 * never shown, and keeps at most one event per code, while recordPresent and markEventShown update
 * counters and write them to PrefStore on its executor.
 */
package app.download.ipc;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.ComparableDimension;
import com.daltedex.lamech.push.model.Dimension;
import com.daltedex.lamech.push.model.LamechCartesian;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.model.LamechSimple;
import com.daltedex.lamech.push.model.LamechTarget;
import com.daltedex.lamech.push.model.LamechTrigger;
import com.daltedex.lamech.push.model.LamechValidity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * There is a single shared instance, reached through getInstance. Every entry point that touches
 * eventsById or statesById does so while holding the read or write side of lock.
 */
class PushEventManager {
    private static final String LOG_TAG = "";
    private static final long MILLIS_PER_DAY = 86400000;
    /**
     * Guards eventsById and statesById, which are plain HashMaps. Readers share the read side;
     * every method that changes the maps takes the write side.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // events without a trigger, offered once and then cleared
    private List<LamechEvent> deferredEvents = new CopyOnWriteArrayList<>();
    /**
     * Stays false after a failed load, so getPresentableEvents keeps returning an empty list until
     * a load succeeds.
     */
    private volatile boolean loaded = false;
    // pid -> LamechEvent
    private HashMap<String, LamechEvent> eventsById = new HashMap<>();
    // pid or code -> EventState
    private HashMap<String, EventState> statesById = new HashMap<>();

    /**
     * Only SingletonHolder calls this constructor.
     */
    private PushEventManager() {
    }

    /**
     * The instance is created when SingletonHolder is first initialised, which happens on the
     * first call here.
     */
    static PushEventManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * load all events and states and deserialize them to data structures in memory.
     * @return true if loaded successfully
     */
    boolean load() {
        // The write lock is taken because both maps are filled during loading.
        lock.writeLock().lock();
        try {
            // Events must be loaded first. processEvent creates the EventState entries that
            // restoreStates then fills from PrefStore; in the reverse order, the freshly loaded
            // events would keep zero counters.
            loadEvents();
            restoreStates();
            loaded = true;
            return true;
        } catch (RuntimeException e) {
            // On any failure loaded is left as it was and false is returned, so a first failed
            // load leaves nothing presentable.
            return false;
        } catch (Throwable e) {
            return false;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * For each state, looked up by its id (a pid or a code), this reads the shown count, the last
     * display time and the user id from PrefStore, replacing the zero count set when the state was
     * created.
     */
    private void restoreStates() {
        PrefStore prefStore = PrefStore.getInstance();
        for (Map.Entry<String, EventState> entry: statesById.entrySet()) {
            EventState state = entry.getValue();
            state.setAlreadyPromTimes(prefStore.getInt(state.getId(), PrefStore.KEY_PROM_TIMES));
            state.setLastPresentTs(prefStore.getLong(state.getId(), PrefStore.KEY_LAST_PRESENT_TS));
            state.setUserId(PrefStore.getInstance().getString(state.getId(), PrefStore.KEY_USER_ID));
        }
    }

    /**
     * Entries that are null or have an empty cco() are skipped, because that id keys both maps and
     * the PrefStore records. The rest go through processEvent in non-presenting mode, which
     * deletes expired ones and reports them locally.
     */
    private void loadEvents() {
        TLog.d(LOG_TAG, JuicyStrings.getString(""));
        EventRepository repo = EventRepository.getInstance();
        List<LamechEvent> events = repo.loadAll();
        for (LamechEvent event : events) {
            if (event == null || TextUtils.isEmpty(event.cco())) {
                continue;
            }
            processEvent(event, false);
        }
    }

    /**
     * Compares the persisted shown count for the pid with the trigger's ccc() limit; a missing
     * trigger or a limit of 0 counts as 1. For example, with a limit of 3, a count of 2 gives true
     * and a count of 3 gives false. It reads PrefStore directly, not statesById.
     */
    private boolean isWithinDisplayLimit(LamechEvent event) {
        String pid = event.cco();
        LamechTrigger trigger = event.ccd();
        int maxDisplayCount = 1;
        if (trigger != null) {
            maxDisplayCount = trigger.ccc();
            if (maxDisplayCount == 0) {
                maxDisplayCount = 1;
            }
        }
        int shownTimes = PrefStore.getInstance().getInt(pid, PrefStore.KEY_PROM_TIMES);
        return shownTimes < maxDisplayCount;
    }

    /**
     * Returns true only when a triggered event is newly stored or replaces one with a smaller
     * cca(). It returns false for expired, rejected and trigger-less events, and for events no
     * newer than the stored copy. The presenting flag chooses usage reporting for incoming events
     * over local reporting at load time.
     */
    private boolean processEvent(LamechEvent event, boolean presenting) {
        TLog.d(LOG_TAG, JuicyStrings.getString("") + event.cco());
        PushEvent pushEvent = new PushEvent(event);
        // When presenting, an expired event is always reported as blocked. At load time it is
        // reported only while it is still under its display limit. In both cases it is then
        // deleted.
        if (isExpired(event)) {
            if (presenting) {
                UsageReporter.report(FilterResult.BLOCK, FilterResult.FilterReason.BLOCK_EXPIRE, pushEvent);
            } else if (isWithinDisplayLimit(event)) {
                /*
                 * Expire Local Report: report event which is not going to be displayed and
                 *    - not reached over display count.
                 */
              LocalReporter.report(ReportStatus.BLOCK, ReportStatus.ReportReason.ED_BLOCK_EXPIRE, pushEvent);
            }
            // Clearing the cck() record as well resets the counters that this event shares with
            // other events of the same code.
            EventRepository.getInstance().delete(event.cco());
            PrefStore prefStore = PrefStore.getInstance();
            prefStore.clear(event.cco());
            prefStore.clear(event.cck());
            removeEvent(event);
            return false;
        }

        // If no push service is available, or if the call throws RemoteException (which is only
        // reported), the event is handled as accepted. Only an explicit false from dispatchEvent
        // stops it.
        PushService pushService = ModuleManager.getInstance().getPushService();
        if (pushService != null) {
            try {
                // the push service may reject the event
                if (!pushService.dispatchEvent(event, presenting)) {
                    TLog.d(LOG_TAG, JuicyStrings.getString(""));
                    return false;
                }
            } catch (RemoteException e) {
                ExceptionReporter.report(e);
            }
        }

        /*
         * reaches here means push event accepted
         */
        if (presenting) {
            UsageReporter.report(FilterResult.PASS, null, pushEvent);
        }

        // Trigger-less events are handed to addEvent. If an event with the same pid is already in
        // eventsById, only a larger cca() replaces it.
        if (event.ccd() == null) {
            if (eventsById.containsKey(event.cco())) {
                LamechEvent old = eventsById.get(event.cco());
                if (event.cca() > old.cca()) {
                    addEvent(event);
                }
            } else {
                addEvent(event);
            }
        } else {
            // Triggered events get zero-count states under both pid and code. These are created
            // only when absent, so counters that were restored or recorded earlier survive when
            // the event is replaced.
            if (!statesById.containsKey(event.cco())) {
                statesById.put(event.cco(), new EventState(event.cco(), 0));
            }
            if (!statesById.containsKey(event.cck())) {
                statesById.put(event.cck(), new EventState(event.cck(), 0));
            }
            // An equal or smaller cca() leaves the stored event in place and returns false, so
            // presentEvents does not save it again.
            if (eventsById.containsKey(event.cco())) {
                LamechEvent old = eventsById.get(event.cco());
                if (event.cca() > old.cca()) {
                    eventsById.put(event.cco(), event);
                    return true;
                }
            } else {
                eventsById.put(event.cco(), event);
                return true;
            }
        }
        return false;
    }

    /**
     * Queues the event to be offered once. Any stored triggered event with the same pid is
     * dropped, together with its repository entry and both of its states.
     */
    private void addEvent(LamechEvent event) {
        deferredEvents.add(event);
        if (eventsById.containsKey(event.cco())) {
            EventRepository.getInstance().delete(event.cco());
            removeEvent(event);
        }
    }

    /**
     * Removes only the in-memory event and the states under its pid and its cck() code. The
     * repository and PrefStore are handled by the callers.
     */
    private void removeEvent(LamechEvent event) {
        eventsById.remove(event.cco());
        statesById.remove(event.cco());
        statesById.remove(event.cck());
    }

    @VisibleForTesting
    boolean isExpired(LamechEvent event) {
        // With no trigger the event never expires; a trigger without validity counts as expired at
        // once. Otherwise the event stays alive while now is before the cartesian final end (cco()
        // date plus ccp() time) or before the cco() end of any simple entry. Start times are
        // ignored, so a window that has not begun yet is not treated as expired.
        LamechTrigger trigger = event.ccd();
        if (trigger == null) {
            return false;
        }
        LamechValidity validity = trigger.ccm();
        if (validity == null) {
            return true;
        }

        // not expired while any end date/time still lies ahead
        LamechSimple[] simples = validity.ccc();
        LamechCartesian cartesian = validity.cco();
        long now = System.currentTimeMillis();
        if (cartesian != null) {
            Date endDateTime = DateParser.parse(cartesian.cco() + " " + cartesian.ccp());
            if (now < endDateTime.getTime()) {
                TLog.d(LOG_TAG, JuicyStrings.getString("") + now
                        + JuicyStrings.getString("") + endDateTime.getTime());
                TLog.d(LOG_TAG, JuicyStrings.getString(""));
                return false;
            }
        }
        if (simples != null) {
            for (LamechSimple simple : simples) {
                Date date = DateParser.parse(simple.cco());
                if (now < date.getTime()) {
                    TLog.d(LOG_TAG, JuicyStrings.getString("") + now
                            + JuicyStrings.getString("") + date.getTime());
                    TLog.d(LOG_TAG, JuicyStrings.getString(""));
                    return false;
                }
            }
        }

        TLog.d(LOG_TAG, JuicyStrings.getString(""));
        return true;
    }

    /**
     * Each incoming event goes through processEvent in presenting mode under the write lock, and
     * only the events it stored are saved to the repository. The array and its elements must be
     * non-null.
     */
    public void presentEvents(LamechEvent[] events) {
        lock.writeLock().lock();
        try {
            for (LamechEvent event : events) {
                if (processEvent(event, true)) {
                    EventRepository.getInstance().save(new LamechEvent[]{event});
                }
                // This lookup runs even when processEvent returned false. So an existing state is
                // moved to the current user even when an older copy of the event arrives.
                EventState state = statesById.get(event.cco());
                if (state != null) {
                    String old = state.getUserId();
                    String now = Lamech.getPlatform().getUserId();
                    if (!isSameUser(old, now)) {
                        TLog.d(LOG_TAG, JuicyStrings.getString("") + old
                                + JuicyStrings.getString("") + now);
                        // The in-memory user id changes at once, and the PrefStore write follows
                        // later on the executor. canPresent therefore sees the new user
                        // immediately.
                        state.setUserId(now);
                        PrefStore.EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                PrefStore.getInstance().putString(event.cco(), PrefStore.KEY_USER_ID, now);
                            }
                        });
                    }
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Counts one display for id and one for otherId, stamps both with now, and persists them
     * asynchronously, with the callback reporting the outcome. If id has no state, memory is
     * unchanged and a count of 1 is written. If otherId has no state, one is created with count 1.
     * Example: an id state at 2 becomes 3, and 3 is written.
     */
    void recordPresent(final String id, final String otherId, final EventCallback callback) {
        lock.writeLock().lock();
        try {
            TLog.d(LOG_TAG, JuicyStrings.getString("") + id);
            final PrefStore prefStore = PrefStore.getInstance();
            long now = System.currentTimeMillis();
            int promTimes = 1;
            EventState state = statesById.get(id);
            if (state != null) {
                state.incAlreadyPromTimes();
                state.setLastPresentTs(now);
            }
            if (state != null) {
                promTimes = state.getAlreadyPromTimes();
            }
            int globalPromTimes = 1;
            EventState globalState = statesById.get(otherId);
            if (globalState != null) {
                globalState.incAlreadyPromTimes();
                globalState.setLastPresentTs(now);
            } else {
                EventState newState = new EventState(otherId, 1);
                newState.setLastPresentTs(now);
                statesById.put(otherId, newState);
            }
            if (globalState != null) {
                globalPromTimes = globalState.getAlreadyPromTimes();
            }
            // Copies are taken under the lock, so later changes to the counters do not alter what
            // this call writes.
            final int finalPromTimes = promTimes;
            final int finalGlobalPromTimes = globalPromTimes;
            // The task runs on PrefStore.EXECUTOR after the lock has been released; the lock
            // covers only the in-memory counters.
            new CallbackTask(new Runnable() {
                @Override
                public void run() {
                    // a failed write makes the task report failure
                    boolean failed = !prefStore.updateValues(id, new String[]{PrefStore.KEY_PROM_TIMES, PrefStore.KEY_LAST_PRESENT_TS, PrefStore.KEY_PRESENTED}, new Object[]{finalPromTimes, now, true});
                    // Both writes are attempted even if the first one fails. Either failure
                    // throws, which makes doInBackground return false and leaves the callback with
                    // onStop only.
                    failed = !prefStore.updateValues(otherId, new String[]{PrefStore.KEY_PROM_TIMES, PrefStore.KEY_LAST_PRESENT_TS, PrefStore.KEY_PRESENTED}, new Object[]{finalGlobalPromTimes, now, true}) ? true : failed;
                    if (failed) {
                        throw new RuntimeException();
                    }
                }
            }, callback).executeOnExecutor(PrefStore.EXECUTOR);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Schedules writing the closed flag and a closed timestamp for pushId. The timestamp is taken
     * when the runnable runs, not when this is called, and in-memory state is not touched.
     */
    void markEventShown(final String pushId) {
        lock.writeLock().lock();
        try {
            TLog.d(LOG_TAG, JuicyStrings.getString("") + pushId);
            PrefStore.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    PrefStore prefStore = PrefStore.getInstance();
                    prefStore.updateValues(pushId, new String[]{PrefStore.KEY_CLOSED, PrefStore.KEY_CLOSED_TS}, new Object[]{true, System.currentTimeMillis()});
                }
            });
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Return true if every dimension is either not defined or its value is in the target set.
     * Return false if any dimension is defined but its variables cannot match current running
     *  platform and environment.
     */
    @VisibleForTesting
    boolean matchesTarget(LamechTarget target) {
        // A missing target matches any device. Without a Context the method returns false, because
        // the package name cannot be checked.
        if (target == null) {
            return true;
        }
        Context context = ContextProvider.getInstance().getContext();
        if (context == null) {
            return false;
        }
        // Each defined dimension is checked in turn and the first mismatch returns false;
        // undefined dimensions are skipped.
        Dimension appName = target.ccc();
        if (appName != null) {
            if (!DimensionFilter.matchesDimension(appName, (Lamech.getPlatform().getAppName()))) {
                return false;
            }
        }

        ComparableDimension appVersion = target.cco();
        if (appVersion != null) {
            if (!DimensionFilter.matchesComparable(appVersion, (Lamech.getPlatform().getAppVersion()))) {
                return false;
            }
        }

        Dimension pkgName = target.ccm();
        if (pkgName != null) {
            if (!DimensionFilter.matchesDimension(pkgName, context.getPackageName())) {
                return false;
            }
        }

        Dimension channelCode = target.ccp();
        if (channelCode != null) {
            if (!DimensionFilter.matchesDimension(channelCode, (Lamech.getPlatform().getChannelCode()))) {
                return false;
            }
        }

        Dimension devModel = target.cce();
        if (devModel != null) {
            if (!DimensionFilter.matchesDimension(devModel, (Build.MODEL))) {
                return false;
            }
        }

        Dimension devLang = target.ccr();
        if (devLang != null) {
            if (!DimensionFilter.matchesDimension(devLang, (Locale.getDefault().getLanguage()))) {
                return false;
            }
        }

        Dimension devVendor = target.cci();
        if (devVendor != null) {
            if (!DimensionFilter.matchesDimension(devVendor, (Build.MANUFACTURER))) {
                return false;
            }
        }

        Dimension recChannel = target.ccd();
        if (recChannel != null) {
            if (!DimensionFilter.matchesDimension(recChannel, (Lamech.getPlatform().getRecommendChannel()))) {
                return false;
            }
        }

        Dimension devRegion = target.cct();
        if (devRegion != null) {
            if (!DimensionFilter.matchesDimension(devRegion, (Lamech.getPlatform().getRegion().getAbbrev()))) {
                return false;
            }
        }

        ComparableDimension osLevel = target.cca();
        if (osLevel != null) {
            if (!DimensionFilter.matchesComparable(osLevel, (String.valueOf(Build.VERSION.SDK_INT)))) {
                return false;
            }
        }

        // The cck(), ccn() and ccs() dimensions are compared with fields 1 to 3 of the channel
        // code. When that code is malformed, the fallback array holds null in those positions, so
        // each defined sub-dimension is compared with null.
        if (target.cck() != null || target.ccn() != null || target.ccs() != null) {
            String[] fields = parseChannelCodes(Lamech.getPlatform().getChannelCode());
            if (fields == null) {
                fields = new String[]{JuicyStrings.getString(""), null, null, null};
            }
            Dimension sub1 = target.cck();
            if (sub1 != null) {
                if (!DimensionFilter.matchesDimension(sub1, fields[1])) {
                    return false;
                }
            }
            Dimension sub2 = target.ccn();
            if (sub2 != null) {
                if (!DimensionFilter.matchesDimension(sub2, fields[2])) {
                    return false;
                }
            }
            ComparableDimension sub3 = target.ccs();
            if (sub3 != null) {
                if (!DimensionFilter.matchesComparable(sub3, fields[3])) {
                    return false;
                }
            }
        }

        // This repeats the channel-code sub-field checks for the recommend channel, using ccu(),
        // ccl() and ccy().
        if (target.ccu() != null || target.ccl() != null || target.ccy() != null) {
            String[] fields = parseChannelCodes(Lamech.getPlatform().getRecommendChannel());
            if (fields == null) {
                fields = new String[]{JuicyStrings.getString(""), null, null, null};
            }
            Dimension sub1 = target.ccu();
            if (sub1 != null) {
                if (!DimensionFilter.matchesDimension(sub1, fields[1])) {
                    return false;
                }
            }
            Dimension sub2 = target.ccl();
            if (sub2 != null) {
                if (!DimensionFilter.matchesDimension(sub2, fields[2])) {
                    return false;
                }
            }
            ComparableDimension sub3 = target.ccy();
            if (sub3 != null) {
                if (!DimensionFilter.matchesComparable(sub3, fields[3])) {
                    return false;
                }
            }
        }

        Dimension isVip = target.cch();
        if (isVip != null) {
            // The platform VIP flag is turned into a string through JuicyStrings before it is
            // matched.
            String vip = JuicyStrings.getString(Lamech.getPlatform().isVip() ? "" : "");
            if (!DimensionFilter.matchesDimension(isVip, vip)) {
                return false;
            }
        }

        ComparableDimension isActiveUser = target.ccz();
        if (isActiveUser != null) {
            if (!DimensionFilter.matchesComparableRules(isActiveUser, Lamech.getPlatform().getAdsVersion())) {
                return false;
            }
        }

        ComparableDimension supportPush = target.ccf();
        if (supportPush != null) {
            if (!DimensionFilter.matchesComparableRules(supportPush, (PushSupportChecker.getDeviceInfo()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Verify channel code. Channel code must have exactly 4 space-separated fields
     *  and the last three fields must be exactly 3 characters long.
     * @param channelCode the channel code to split
     * @return the four fields, or null if it's malformed.
     */
    private String[] parseChannelCodes(String channelCode) {
        // Splits on single spaces, so a doubled space produces an empty field and usually breaks
        // the count of four. Example: "X abc def ghi" is returned as is, while "X abc de ghi"
        // gives null because its third field is two characters long. Field 0 may have any length,
        // and channelCode must be non-null.
        String[] fields = channelCode.split(" ");
        if (fields.length != 4) {
            return null;
        }
        if (fields[1].length() != 3 || fields[2].length() != 3 || fields[3].length() != 3) {
            return null;
        }
        return fields;
    }

    /**
     *
     * @return an empty non-null list if loading is not completed, or a list of matched push events.
     */
    @Nullable
    List<LamechEvent> getPresentableEvents() {
        // Works in two phases. Candidates are collected under the read lock, and cleanup runs
        // under the write lock afterwards. The read lock is released first because
        // ReentrantReadWriteLock cannot upgrade a held read lock; requesting the write lock while
        // holding it would block forever.
        List<LamechEvent> events = new ArrayList<>();
        boolean needClean = false;
        ArrayList<String> pids = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        lock.readLock().lock();
        try {
            if (!loaded) {
                return events;
            }
            ArrayList<String> lastPids = new ArrayList<>();
            ArrayList<String> lastCodes = new ArrayList<>();
            // The keys include cck() codes. A code key finds an event only if some pid equals it,
            // so canPresent rejects the rest. HashMap iteration order decides which event wins
            // among events that share a code.
            for (Iterator<Map.Entry<String, EventState>> iter = statesById.entrySet().iterator(); iter.hasNext(); ) {
                String pid = iter.next().getKey();
                TLog.v(LOG_TAG, JuicyStrings.getString("") + pid);
                LamechEvent event = eventsById.get(pid);
                if (canPresent(event)) {
                    // Triggered events outside their target are skipped without a report and stay
                    // stored for later calls.
                    if (!matchesTarget(event.cct())) {
                        continue;
                    }
                    // Each code is allowed once. Later events with a code already chosen are
                    // reported, and their pid state and code state are queued for removal, which
                    // also resets the shared code counter in memory.
                    if (!lastCodes.contains(event.cck())) {
                        events.add(event);
                        lastPids.add(pid);
                        lastCodes.add(event.cck());
                    } else {
                        LocalReporter.report(ReportStatus.BLOCK, ReportStatus.ReportReason.ED_BLOCK_CONTENT, new PushEvent(event));
                        pids.add(pid);
                        codes.add(event.cck());
                        needClean = true;
                    }
                }
            }
            // A deferred event is included only if PrefStore shows it never displayed, it shares
            // no pid or code with a chosen event, and it matches its target. needClean is set
            // whenever the list is non-empty, so every deferred event is discarded after this
            // call, whether it was chosen or not.
            if (!deferredEvents.isEmpty()) {
                PrefStore prefStore = PrefStore.getInstance();
                for (LamechEvent event : deferredEvents) {
                    if (prefStore.getInt(event.cco(), PrefStore.KEY_PROM_TIMES) <= 0
                            && !lastPids.contains(event.cco())
                            && !lastCodes.contains(event.cck())) {
                        if (!matchesTarget(event.cct())) {
                            /*
                             * Out of Target Local Report: report event which meets the following conditions:
                             *     - not displayed before.
                             *     - not contained in quota states list
                             */
                            LocalReporter.report(ReportStatus.BLOCK, ReportStatus.ReportReason.ED_BLOCK_TARGET, new PushEvent(event));
                            continue;
                        }
                        events.add(event);
                        lastPids.add(event.cco());
                        lastCodes.add(event.cck());
                    }
                }
                needClean = true;
            }
        } finally {
            lock.readLock().unlock();
        }
        if (needClean) {
            lock.writeLock().lock();
            try {
                // Duplicates are deleted from the repository and the maps only here, under the
                // write lock.
                deferredEvents.clear();
                for (String pid : pids) {
                    EventRepository.getInstance().delete(pid);
                    eventsById.remove(pid);
                    statesById.remove(pid);
                }
                for (String code : codes) {
                    statesById.remove(code);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
        return events;
    }

    @VisibleForTesting
    boolean isSameUser(String old, String now) {
        // Null and empty ids both count as no user, so null and "" are the same; any other ids
        // must be equal.
        return (TextUtils.isEmpty(old) && TextUtils.isEmpty(now))
                || TextUtils.equals(old, now);
    }

    /**
     * Reached only for events taken from eventsById. Those all have a trigger with a validity,
     * because isExpired passed when they were stored, so the ccd().ccm() call below finds both.
     */
    private boolean canPresent(@Nullable LamechEvent event) {
        if (event == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        PrefStore prefStore = PrefStore.getInstance();
        EventState eventState = statesById.get(event.cco());
        EventState codeState = statesById.get(event.cck());
        if (eventState == null) {
            return false;
        }
        if (codeState == null) {
            // A missing code state acts as zero counts and time zero; it is not stored.
            codeState = new EventState(event.cck(), 0);
        }
        String userId = Lamech.getPlatform().getUserId();
        String oldUserId = eventState.getUserId();
        // A state recorded for another user blocks the event until presentEvents reassigns it.
        if (!isSameUser(userId, oldUserId)) {
            TLog.d(LOG_TAG, JuicyStrings.getString("") + userId
            + JuicyStrings.getString("") + oldUserId);
            return false;
        }
        LamechValidity validity = event.ccd().ccm();
        if (!isInValidityWindow(validity)){
            return false;
        }

        // shown while below the display limit and, if a time span is set, once it has passed since the last display
        int eventTimes = Math.max(eventState.getAlreadyPromTimes(), codeState.getAlreadyPromTimes());
        // The count is the larger of the pid and code counts, so events that share a code share
        // one quota. A ccc() of 0 means one display.
        int promTimes = event.ccd().ccc();
        if (promTimes == 0) {
            promTimes = 1;
        }
        long lastDisplayTime = Math.max(eventState.getLastPresentTs(), codeState.getLastPresentTs());
        long timeSpanSeconds = event.ccd().cco();
        TLog.v(LOG_TAG, JuicyStrings.getString("") + eventTimes + JuicyStrings.getString("") + promTimes
                + JuicyStrings.getString("") + timeSpanSeconds + JuicyStrings.getString("") + now
                + JuicyStrings.getString("") + lastDisplayTime);

        // Example: limit 2, counts 1 and 0, span 3600 s, last shown 1800 s ago. Then 1 < 2, but
        // 1,800,000 ms is not greater than 3,600,000 ms, so the result is false; after more than
        // an hour it is true. Math.abs treats a clock set back as elapsed time. A count of -1
        // always passes the quota test.
        if (eventTimes == -1 || eventTimes < promTimes) {
            if (timeSpanSeconds <= 0) {
               return true;
            }
            if (Math.abs(now - lastDisplayTime) > timeSpanSeconds * 1000) {
                TLog.d(LOG_TAG, JuicyStrings.getString(""));
                return true;
            }
        }
        return false;
    }

    /**
     * Check whether current time is within the daily time window of the cartesian rule
     *  or within any of the simple date/time ranges specified in Validity.
     * @param validity - validity trigger in event definition
     * @return true if the current time lies within a validity window.
     */
    @VisibleForTesting
    boolean isInValidityWindow(LamechValidity validity) {
        // A cartesian rule describes a daily window from its ccm() time to its ccp() time,
        // starting on its ccc() date and repeated until the ccp() time on its cco() date. Example:
        // a 09:00 to 17:00 window running from day D through day D+2 is checked on three days.
        // Both bounds are exclusive, and validity must be non-null.
        LamechCartesian cartesian = validity.cco();
        LamechSimple[] simples = validity.ccc();
        long now = System.currentTimeMillis();
        if (cartesian != null) {
            String startTimeString = cartesian.ccc() + " " + cartesian.ccm();
            Date startDate = DateParser.parse(startTimeString);
            long startTime = startDate.getTime();
            String endTimeString = cartesian.ccc() + " " + cartesian.ccp();
            Date endDate = DateParser.parse(endTimeString);
            long endTime = endDate.getTime();
            String endDateTimeString = cartesian.cco() + " " + cartesian.ccp();
            Date endDateTime = DateParser.parse(endDateTimeString);
            long endDateTimeMillis = endDateTime.getTime();
            // Each pass moves both bounds forward by 86,400,000 ms (one day) until the window's
            // end passes the final end.
            while (endTime <= endDateTimeMillis) {
                if (now > startTime && now < endTime) {
                    return true;
                }
                endTime += MILLIS_PER_DAY;
                startTime += MILLIS_PER_DAY;
            }
        }
        if (simples != null) {
            // Each simple entry is a single range from its ccc() start to its cco() end.
            for (LamechSimple simple : simples) {
                Date start = DateParser.parse(simple.ccc());
                Date end = DateParser.parse(simple.cco());
                TLog.v(LOG_TAG, JuicyStrings.getString("")
                        + start.getTime() / 1000 + JuicyStrings.getString("")
                        + now / 1000 + JuicyStrings.getString("")
                        + end.getTime() / 1000);
                if (now > start.getTime() && now < end.getTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    void onStateChanged(String pid, String userId) {

    }

    void onEventRemoved(String pid) {

    }

    void onEventCleared(String pid) {

    }

    /**
     * The JVM initialises this class once, on first access, so INSTANCE is created lazily and
     * exactly once.
     */
    static class SingletonHolder {
        private static PushEventManager INSTANCE = new PushEventManager();

        private SingletonHolder() {
        }
    }

    /**
     * Runs a Runnable off the main thread and reports the result to an optional EventCallback. On
     * success the callback gets onStart and then onStop; on failure or cancellation it gets only
     * onStop. A RemoteException thrown by the callback is ignored.
     */
    static class CallbackTask extends AsyncTask<Void, Void, Boolean> {
        private Runnable task;
        private EventCallback callback;

        public CallbackTask(Runnable task, EventCallback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (callback != null) {
                try {
                    if (Boolean.TRUE.equals(result)) {
                        callback.onStart();
                    }
                    callback.onStop();
                } catch (RemoteException e) {
                }
            }
        }

        @Override
        protected void onCancelled() {
            if (callback != null) {
                try {
                    callback.onStop();
                } catch (RemoteException e) {
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void ... params) {
            // Any Exception from the runnable becomes false; an Error is not caught here.
            try {
                task.run();
            } catch (Exception e) {
                return false;
            }
            return true;
        }

    }
}
