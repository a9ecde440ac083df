/*
 * Works out which activity or fragment is currently on screen and reports page start and end
 * timing, plus session events, to a PageTracker. Lifecycle callbacks do not decide anything
 * themselves: they post a debounced check message to a main-looper Handler. When the message
 * fires, updateVisibleScreen picks the resumed activity or its best visible fragment, compares it
 * with the last reported screen, and calls endPage and startPage. Page names come from the class
 * and are cached per class, and open pages are kept in two maps keyed by page name. A second
 * delayed message, posted by trackActivityExit and cancelled by onActivityStop, reports a timeout
 * and resets the session flag.
 */
package app.download.ipc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;

public final class FragmentVisibilityTracker implements PageLifecycleListener {

    /**
     * Message code for the delayed page timeout posted by trackActivityExit; onActivityStop
     * removes any pending one, so it only fires if no stop follows within the timeout.
     */
    private final int pageMessageId = 96172;

    /**
     * Message code for the visibility check; every schedule first removes the pending one, so a
     * burst of lifecycle callbacks produces a single check after the last of them.
     */
    private final int checkMessageId = 96173;

    private final String logTag = StringCrypto.decryptString("");

    /**
     * Class to page name cache shared by getPageName and resolvePageName; each class is computed
     * once and then served from here.
     */
    private final Lazy classNameCache$delegate = LazyKt.lazy((Function0) ClassNameCacheFactory.INSTANCE);

    /**
     * Chooses between session start and session end in onActivityStop; it is cleared on the first
     * stop and set back to true when the page timeout message fires.
     */
    private boolean firstTime = true;

    /**
     * Wall-clock start time per open page; a key present here means the page is open, so startPage
     * skips it and endPage removes it.
     */
    private final Lazy startTimes$delegate = LazyKt.lazy((Function0) StartTimeMapFactory.INSTANCE);

    /**
     * elapsedRealtime at page start, written alongside startTimes; endPage does not remove it, and
     * the next startPage for that name overwrites it.
     */
    private final Lazy elapsedStartTimes$delegate = LazyKt.lazy((Function0) ElapsedTimeMapFactory.INSTANCE);

    private final Lazy tracker$delegate = LazyKt.lazy((Function0) TrackerFactory.INSTANCE);

    /**
     * Activity last resumed, held weakly so the tracker does not keep it alive; it is cleared only
     * when that same activity pauses.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Screen, either an activity or a fragment, that was last reported as started;
     * updateVisibleScreen compares against it to decide whether anything changed.
     */
    private WeakReference<Object> lastVisible;

    /**
     * Assigned in the constructor because its callback needs the enclosing instance.
     */
    private final Lazy handler$delegate;

    /**
     * Property metadata read by the getters by index: 0 name cache, 1 start times, 2 elapsed start
     * times, 3 tracker, 4 handler.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentVisibilityTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString(""))), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentVisibilityTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString(""))), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentVisibilityTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString(""))), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentVisibilityTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString(""))), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentVisibilityTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString("")))};

    @Override
    public void trackActivityEnter(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decryptString(""));
        // Only schedules a check; the activity is not stored here, which onActivityResume does.
        scheduleVisibilityCheck((Object) activity, StringCrypto.decryptString(""));
    }

    @Override
    public void onActivityResume(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decryptString(""));
        WeakReference<Activity> activityRef = this.activityRef;
        // A repeated resume of the stored activity only logs and triggers no new check.
        if (Intrinsics.areEqual(activityRef != null ? activityRef.get() : null, activity)) {
            LogUtil4.d(this.logTag, StringCrypto.decryptString("") + activity);
        } else {
            this.activityRef = new WeakReference(activity);
            this.scheduleVisibilityCheck((Object) activity, StringCrypto.decryptString(""));
        }
    }

    @Override
    public void onActivityPause(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decryptString(""));
        WeakReference<Activity> activityRef = this.activityRef;
        // A pause of any activity other than the stored one is only logged, so a stale pause
        // cannot clear a newer reference.
        if (!Intrinsics.areEqual(activityRef != null ? activityRef.get() : null, activity)) {
            LogUtil4.d(this.logTag, StringCrypto.decryptString("") + activity);
        } else {
            this.activityRef = (WeakReference) null;
            this.scheduleVisibilityCheck((Object) activity, StringCrypto.decryptString(""));
        }
    }

    @Override
    public void trackFragmentEnter(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCrypto.decryptString(""));
        // Each fragment callback toggles the fragment's registration with ViewPathHelper and then
        // schedules the same debounced check.
        ViewPathHelper.register(fragment);
        this.scheduleVisibilityCheck((Object) fragment, StringCrypto.decryptString(""));
    }

    @Override
    public void onFragmentResume(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCrypto.decryptString(""));
        ViewPathHelper.unregister(fragment);
        this.scheduleVisibilityCheck((Object) fragment, StringCrypto.decryptString(""));
    }

    @Override
    public void onFragmentPause(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCrypto.decryptString(""));
        ViewPathHelper.register(fragment);
        this.scheduleVisibilityCheck((Object) fragment, StringCrypto.decryptString(""));
    }

    @Override
    public void onFragmentStop(@NonNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, StringCrypto.decryptString(""));
        ViewPathHelper.unregister(fragment);
        this.scheduleVisibilityCheck((Object) fragment, StringCrypto.decryptString(""));
    }

    @Override
    public void onActivityStop(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decryptString(""));
        // Cancels a pending page timeout before reporting, so a stop that arrives within the
        // timeout suppresses the handler branch that resets firstTime.
        this.getHandler().removeMessages(this.pageMessageId);
        // The first stop after construction, or after a timeout, starts the tracker and sends a
        // session start; later stops send a session end.
        if (this.firstTime) {
            this.getTracker().start();
            this.firstTime = false;
            this.getTracker().sendSessionStart(this.resolvePageName(activity.getClass()));
        } else {
            this.getTracker().sendSessionEnd(this.resolvePageName(activity.getClass()));
        }
    }

    @Override
    public void trackActivityExit(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCrypto.decryptString(""));
        // Sends the ad event immediately, then arms the timeout message that carries the page name
        // in msg.obj for the handler.
        this.getTracker().sendAdEvent(this.resolvePageName(activity.getClass()));
        Message msg = this.getHandler().obtainMessage(this.pageMessageId);
        msg.obj = this.resolvePageName(activity.getClass());
        Handler handler = this.getHandler();
        LaunchManager launchManager = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
        // The delay comes from LaunchManager, so the timeout length is configured there rather
        // than here.
        handler.sendMessageDelayed(msg, launchManager.getTimeoutMillis());
    }

    @Override
    public void startTracking() {
        // Called by the timeout handler after it has reported, so the tracker is stopped once a
        // timeout has been handled.
        this.getTracker().stop();
    }

    /**
     * matcher is used only in the log line; the type text decides the debounce delay.
     */
    private final void scheduleVisibilityCheck(Object matcher, String type) {
        LogUtil4.e(this.logTag, StringCrypto.decryptString("") + type + StringCrypto.decryptString("") + matcher);
        this.getHandler().removeMessages(this.checkMessageId);
        // Waits 35 ms when type contains a fixed substring and 100 ms otherwise; because the
        // earlier message is removed first, only the delay of the last call counts.
        this.getHandler().sendEmptyMessageDelayed(this.checkMessageId, StringsKt.contains((CharSequence) type, (CharSequence) StringCrypto.decryptString(""), false) ? 35L : 100L);
    }

    /**
     * Runs on the main looper from the check message. The candidate starts as the resumed activity
     * and is replaced by a visible fragment when one is found. If it differs from lastVisible, the
     * old page is ended and the new one started. Example: lastVisible is the main activity and a
     * visible home fragment is now found, so endPage runs with ACTIVITY for the activity's name
     * and startPage runs for the fragment's name.
     */
    private final void updateVisibleScreen() {
        WeakReference<Activity> activityRef = this.activityRef;
        Activity activity;
        Object visibleScreen = (activity = activityRef != null ? activityRef.get() : null);
        // Adapter that lets findFragmentIn apply isFragmentVisible to each fragment of the
        // activity.
        final class VisibleFragmentFilter extends Lambda implements Function1 {
            @Override
            public Object invoke(Object fragment) {
                return invoke((Fragment) fragment);
            }

            public final boolean invoke(@Nullable Fragment fragment) {
                return FragmentVisibilityTracker.checkFragmentVisible(FragmentVisibilityTracker.this, fragment);
            }

            VisibleFragmentFilter() {
                super(1);
            }
        }

        Fragment fragment = this.findFragmentIn(activity, (Function1<? super Fragment, Boolean>) (Function1) (new VisibleFragmentFilter()));
        if (fragment != null) {
            visibleScreen = fragment;
        }

        WeakReference<Object> lastVisible = this.lastVisible;
        Object lastScreen = lastVisible != null ? lastVisible.get() : null;
        LogUtil4.i(this.logTag, StringCrypto.decryptString("") + lastScreen + StringCrypto.decryptString("") + visibleScreen);
        // The first non-null screen seen while LaunchManager has no launch tag becomes the launch
        // tag; later screens leave it unchanged.
        if (visibleScreen != null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            if (launchManager.getLaunchTag() == null) {
                launchManager = LaunchManager.getInstance();
                Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
                launchManager.setLaunchTag(this.getPageName(visibleScreen.getClass()));
            }
        }

        // The comparison uses equals, and a collected weak reference reads as null, so in that
        // case only the new screen is started.
        if (!Intrinsics.areEqual(visibleScreen, lastScreen)) {
            if (lastScreen != null) {
                // Activities end with ACTIVITY, support or platform fragments end with
                // FULL_SCREEN_FRAGMENT, and any other object is only logged, with no end event.
                if (lastScreen instanceof Activity) {
                    this.endPage(this.getPageName(((Activity) lastScreen).getClass()), EventType2.MediaType2.ACTIVITY);
                } else if (!(lastScreen instanceof Fragment) && !(lastScreen instanceof android.app.Fragment)) {
                    LogUtil4.d(this.logTag, StringCrypto.decryptString("") + lastScreen);
                } else {
                    this.endPage(this.getPageName(lastScreen.getClass()), EventType2.MediaType2.FULL_SCREEN_FRAGMENT);
                }
            }

            if (visibleScreen != null) {
                this.startPage(this.getPageName(visibleScreen.getClass()));
            }

            // A null screen is stored too, so a later check that also finds nothing counts as no
            // change.
            this.lastVisible = new WeakReference(visibleScreen);
        }

    }

    /**
     * Static bridge so the local filter class can call the private visibility test.
     */
    public static final boolean checkFragmentVisible(FragmentVisibilityTracker $this, Fragment fragment) {
        return $this.isFragmentVisible(fragment);
    }

    /**
     * A null or non-FragmentActivity activity gives null. Otherwise the top-level fragments of the
     * support manager are filtered by predicate: no match gives null, exactly one is returned as
     * is, and two or more are resolved by walking the window's view tree. If none of their views
     * are found there, the result is null.
     */
    private final Fragment findFragmentIn(Activity activity, Function1<? super Fragment, Boolean> predicate) {
        if (!(activity instanceof FragmentActivity)) {
            return (Fragment) null;
        } else {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            List activeFragments = (List) (new ArrayList());
            Intrinsics.checkNotNullExpressionValue(manager, StringCrypto.decryptString(""));
            List<Fragment> fragments = manager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, StringCrypto.decryptString(""));
            Iterator<Fragment> iterator = fragments.iterator();

            Fragment fragment;
            while (iterator.hasNext()) {
                fragment = iterator.next();
                if (predicate.invoke(fragment).booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(fragment, StringCrypto.decryptString(""));
                    activeFragments.add(fragment);
                    LogUtil4.d(this.logTag, StringCrypto.decryptString("") + fragment);
                }
            }

            // Several candidates: pick the one whose view is found first in the view tree
            if (activeFragments.size() >= 2) {
                return this.findFragmentInView(activity.getWindow().getDecorView().getRootView(), (Function1<? super View, ? extends Fragment>) (Function1) (new ViewFragmentMatcher(activeFragments)));
            } else if (activeFragments.size() == 1) {
                fragment = (Fragment) activeFragments.get(0);
            } else {
                fragment = (Fragment) null;
            }

            return fragment;
        }
    }

    // Depth-first search, visiting the last child of each group first
    private final Fragment findFragmentInView(View view, Function1<? super View, ? extends Fragment> predicate) {
        if (view == null) {
            return (Fragment) null;
        } else {
            Fragment found = predicate.invoke(view);
            if (found != null) {
                return found;
            } else {
                found = (Fragment) null;
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // An empty group starts at -1 and skips the loop; otherwise the index counts
                    // down to 0 and stops at the first child subtree that yields a fragment.
                    int index = group.getChildCount() - 1;
                    if (0 <= index) {
                        while (true) {
                            Fragment childFragment = findFragmentInView(group.getChildAt(index), predicate);
                            if (childFragment != null) {
                                found = childFragment;
                                break;
                            }

                            if (0 == index) {
                                break;
                            }

                            --index;
                        }
                    }
                }

                return found;
            }
        }
    }

    /**
     * Checks run in this order: a fixed class name is rejected, Keep accepts even if IgnorePage is
     * present, IgnorePage rejects, and otherwise the result is whether RuntimeMarker is present. A
     * null fragment is always rejected.
     */
    private final boolean isTrackedFragment(Fragment fragment) {
        if (Intrinsics.areEqual((Object) StringCrypto.decryptString(""), (Object) (fragment != null ? fragment.getClass().getName() : null))) {
            return false;
        } else if (fragment != null && fragment.getClass().isAnnotationPresent(Keep.class)) {
            return true;
        } else if (fragment != null && fragment.getClass().isAnnotationPresent(IgnorePage.class)) {
            return false;
        } else {
            return fragment != null && fragment.getClass().isAnnotationPresent(RuntimeMarker.class);
        }
    }

    /**
     * Every condition must hold: non-null, resumed, tracked, visible per FragmentVisibility, and a
     * true user-visible hint. If there is a parent fragment, its hint and visibility must also be
     * true. A fragment without a parent keeps parentVisible at 1.
     */
    private final boolean isFragmentVisible(Fragment fragment) {
        int parentVisible = 1;
        if ((fragment != null ? fragment.getParentFragment() : null) != null) {
            Fragment parentFragment = fragment.getParentFragment();
            Intrinsics.checkNotNullExpressionValue(parentFragment, StringCrypto.decryptString(""));
            if (parentFragment.getUserVisibleHint() && FragmentVisibility.isVisible(fragment.getParentFragment())) {
                parentVisible = 1;
            } else {
                parentVisible = 0;
            }
        }

        return fragment != null && fragment.isResumed() && this.isTrackedFragment(fragment) && FragmentVisibility.isVisible(fragment) && fragment.getUserVisibleHint() && parentVisible != 0;
    }

    /**
     * A null class maps to the empty string, and a cached class returns its cached name. A
     * non-empty Keep value is used and cached. Otherwise the canonical name is split with a fixed
     * pattern and trailing empty parts are dropped: if more than one part remains the last is
     * used, else the whole canonical name. A class without a canonical name, such as an anonymous
     * class, fails the null check.
     */
    private final String getPageName(Class<?> pageClass) {
        if (pageClass == null) {
            return "";
        } else if (this.getClassNameCache().containsKey(pageClass)) {
            Object cached = this.getClassNameCache().get(pageClass);
            if (cached == null) {
                Intrinsics.throwNpe();
            }

            return (String) cached;
        } else {
            String pageName;
            if (pageClass.isAnnotationPresent(Keep.class)) {
                pageName = pageClass.getAnnotation(Keep.class).value();
                if (!(((CharSequence) pageName).length() == 0)) {
                    ((Map) this.getClassNameCache()).put(pageClass, pageName);
                    return pageName;
                }
            }

            String canonicalName = pageClass.getCanonicalName();
            Intrinsics.checkNotNullExpressionValue(canonicalName, StringCrypto.decryptString(""));
            List<String> parts = new Regex(StringCrypto.decryptString("")).split((CharSequence) canonicalName, 0);
            List trimmed;
            // Drop trailing empty parts
            done:
            {
                if (!parts.isEmpty()) {
                    ListIterator<String> iterator = parts.listIterator(parts.size());

                    while (iterator.hasPrevious()) {
                        String part = iterator.previous();
                        if (!(((CharSequence) part).length() == 0)) {
                            // After previous() the next index equals the index of the non-empty
                            // part just read. Example: parts [a, b, ""] gives index 1, so take(2)
                            // keeps [a, b].
                            trimmed = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                            break done;
                        }
                    }
                }

                // Reached only when every part is empty or there are no parts, which leads to the
                // canonical-name fallback.
                trimmed = CollectionsKt.emptyList();
            }

            Collection collection = (Collection) trimmed;
            if (collection == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            } else {
                Object[] array = collection.toArray(new String[0]);
                if (array == null) {
                    throw new TypeCastException(StringCrypto.decryptString(""));
                } else {
                    String[] segments = (String[]) array;
                    if (segments.length > 1) {
                        pageName = segments[segments.length - 1];
                    } else {
                        // One remaining part means there was nothing to split off, so the full
                        // canonical name is used.
                        pageName = pageClass.getCanonicalName();
                    }

                    Map cache = (Map) this.getClassNameCache();
                    Intrinsics.checkNotNullExpressionValue(pageName, StringCrypto.decryptString(""));
                    cache.put(pageClass, pageName);
                    return pageName;
                }
            }
        }
    }

    /**
     * Opens a page only once: a repeated start for a name that is still open keeps the original
     * start times and sends no second event.
     */
    private final void startPage(String pageName) {
        if (!this.getStartTimes().containsKey(pageName)) {
            this.getStartTimes().put(pageName, System.currentTimeMillis());
            this.getElapsedStartTimes().put(pageName, SystemClock.elapsedRealtime());
            // Sends the start event with only the page name given.
            PageEventSink.DefaultImpls.sendEvent(this.getTracker(), pageName, null, null, null, 14, null);
        }

    }

    /**
     * Does nothing unless both start maps hold the name, so ending a page that was never started
     * is ignored.
     */
    private final void endPage(String pageName, EventType2.MediaType2 mediaType) {
        if (this.getStartTimes().containsKey(pageName) && this.getElapsedStartTimes().containsKey(pageName)) {
            PageEventSink.DefaultImpls.sendPageEvent(this.getTracker(), pageName, null, null, null, 14, null);
            PageTracker tracker = this.getTracker();
            Object startTime = this.getStartTimes().get(pageName);
            if (startTime == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(startTime, StringCrypto.decryptString(""));
            long startMillis = ((Number) startTime).longValue();
            Object elapsedStart = this.getElapsedStartTimes().get(pageName);
            if (elapsedStart == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(elapsedStart, StringCrypto.decryptString(""));
            // Reports the page with its wall-clock and elapsed-realtime start values and the media
            // type; removing the name afterwards lets a later startPage reopen it.
            tracker.createPageEvent(pageName, startMillis, ((Number) elapsedStart).longValue(), null, mediaType);
            this.getStartTimes().remove(pageName);
        }

    }

    /**
     * Same derivation as getPageName but without the null-class branch; used for the session, ad
     * and timeout events, which are keyed by activity class.
     */
    private final String resolvePageName(@NonNull Class<?> pageClass) {
        if (this.getClassNameCache().containsKey(pageClass)) {
            Object cached = this.getClassNameCache().get(pageClass);
            if (cached == null) {
                Intrinsics.throwNpe();
            }

            return (String) cached;
        } else {
            String pageName;
            if (pageClass.isAnnotationPresent(Keep.class)) {
                pageName = pageClass.getAnnotation(Keep.class).value();
                if (!(((CharSequence) pageName).length() == 0)) {
                    ((Map) this.getClassNameCache()).put(pageClass, pageName);
                    return pageName;
                }
            }

            String canonicalName = pageClass.getCanonicalName();
            Intrinsics.checkNotNullExpressionValue(canonicalName, StringCrypto.decryptString(""));
            List<String> parts = new Regex(StringCrypto.decryptString("")).split((CharSequence) canonicalName, 0);
            List trimmed;
            // Drop trailing empty parts
            done:
            {
                if (!parts.isEmpty()) {
                    ListIterator<String> iterator = parts.listIterator(parts.size());

                    while (iterator.hasPrevious()) {
                        String part = iterator.previous();
                        if (!(((CharSequence) part).length() == 0)) {
                            trimmed = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                            break done;
                        }
                    }
                }

                trimmed = CollectionsKt.emptyList();
            }

            Collection collection = (Collection) trimmed;
            if (collection == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            } else {
                Object[] array = collection.toArray(new String[0]);
                if (array == null) {
                    throw new TypeCastException(StringCrypto.decryptString(""));
                } else {
                    String[] segments = (String[]) array;
                    if (segments.length > 1) {
                        pageName = segments[segments.length - 1];
                    } else {
                        pageName = pageClass.getCanonicalName();
                    }

                    Map cache = (Map) this.getClassNameCache();
                    Intrinsics.checkNotNullExpressionValue(pageName, StringCrypto.decryptString(""));
                    cache.put(pageClass, pageName);
                    return pageName;
                }
            }
        }
    }

    /**
     * Each lazy getter creates its object on first call and returns the same one afterwards; the
     * KProperty looked up is not otherwise used.
     */
    private final PageTracker getTracker() {
        Lazy delegate = this.tracker$delegate;
        KProperty property = $$delegatedProperties[3];
        return (PageTracker) delegate.getValue();
    }

    /**
     * Static accessors like this one let the handler callback reach private state and members.
     */
    public static final PageTracker trackerOf(FragmentVisibilityTracker $this) {
        return $this.getTracker();
    }

    private final HashMap<String, Long> getStartTimes() {
        Lazy delegate = this.startTimes$delegate;
        KProperty property = $$delegatedProperties[1];
        return (HashMap) delegate.getValue();
    }

    private final HashMap<Class<?>, String> getClassNameCache() {
        Lazy delegate = this.classNameCache$delegate;
        KProperty property = $$delegatedProperties[0];
        return (HashMap) delegate.getValue();
    }

    private final HashMap<String, Long> getElapsedStartTimes() {
        Lazy delegate = this.elapsedStartTimes$delegate;
        KProperty property = $$delegatedProperties[2];
        return (HashMap) delegate.getValue();
    }

    private final Handler getHandler() {
        Lazy delegate = this.handler$delegate;
        KProperty property = $$delegatedProperties[4];
        return (Handler) delegate.getValue();
    }

    public static final int getCheckMessageId(FragmentVisibilityTracker $this) {
        return $this.checkMessageId;
    }

    public static final int getPageMessageId(FragmentVisibilityTracker $this) {
        return $this.pageMessageId;
    }

    public static final boolean isFirstTime(FragmentVisibilityTracker $this) {
        return $this.firstTime;
    }

    public static final void setFirstTime(FragmentVisibilityTracker $this, boolean firstTime) {
        $this.firstTime = firstTime;
    }

    /**
     * Entry point for the check message, which runs the visibility update.
     */
    public static final void refreshVisibleScreen(FragmentVisibilityTracker $this) {
        $this.updateVisibleScreen();
    }

    /**
     * The handler is created lazily on the main looper, so both message kinds, and with them
     * updateVisibleScreen and timeout handling, run on the main thread.
     */
    public FragmentVisibilityTracker() {
        final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
            HandlerFactory() {
                super(0);
            }

            @Override
            @NonNull
            public final Handler invoke() {
                return new Handler(Looper.getMainLooper(), (Handler.Callback) new Handler.Callback() {
                    @Override
                    public final boolean handleMessage(Message msg) {
                        // Page timeout: firstTime is re-armed so the next stop sends a session
                        // start, the page name is reported, tracking is stopped and LaunchManager
                        // is marked resumed.
                        if (msg.what == FragmentVisibilityTracker.getPageMessageId(FragmentVisibilityTracker.this)) {
                            FragmentVisibilityTracker.setFirstTime(FragmentVisibilityTracker.this, true);
                            PageTracker tracker = FragmentVisibilityTracker.trackerOf(FragmentVisibilityTracker.this);
                            Object pageName = msg.obj;
                            // msg.obj must be the page name set by trackActivityExit; a null
                            // object throws here.
                            if (pageName == null) {
                                throw new TypeCastException(StringCrypto.decryptString(""));
                            }

                            tracker.sendError((String) pageName);
                            FragmentVisibilityTracker.this.startTracking();
                            LaunchManager.getInstance().markResumed();
                        } else if (msg.what == FragmentVisibilityTracker.getCheckMessageId(FragmentVisibilityTracker.this)) {
                            FragmentVisibilityTracker.refreshVisibleScreen(FragmentVisibilityTracker.this);
                        }

                        // true is returned for every code, including unknown ones, so the Handler
                        // does no further handling of any message.
                        return true;
                    }
                });
            }
        }

        handler$delegate = LazyKt.lazy((Function0) new HandlerFactory());
    }
}
