/*
 * Singleton that tracks the current page, keeps a map from page URL to a generated page id, and
 * forwards page, session, click and launch events to lazily created delegates.
 * PageEventFactoryImpl builds page events, SessionLogSink reports them, SessionRecorder handles
 * start and stop, and ClickTracker sends click events. sendEvent generates and stores an id for a
 * URL. createPageEvent, sendPageEvent, onClick and trackTypedEvent later read that id, by URL or
 * through currentPageName, so sendEvent must run first for a page or the id passed on is null.
 * Only creation of the instance is synchronized; the page fields and the map are not.
 */
package app.download.ipc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Map;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PageTracker implements ClickListener, StateListener, PageEventSink, PageEventFactory {

    @Nullable
    private BaseTrackEvent currentPage; //保存当前页面可改变
    @Nullable
    private String currentPageName;
    /**
     * Each URL maps to the id from its latest sendEvent, so sending the same URL again replaces
     * its id. It is a plain HashMap with no locking.
     */
    private final Lazy pageIds=LazyKt.lazy((Function0) (()->(new HashMap<String,String>())));
    /**
     * Each delegate is created on first access through its getter; LazyKt.lazy synchronizes that
     * first creation by default.
     */
    private final Lazy pageStore = LazyKt.lazy((Function0) (() -> (new PageEventFactoryImpl())));
    private final Lazy reporter = LazyKt.lazy((Function0) (() -> (new SessionLogSink())));
    private final Lazy lifecycleRecorder = LazyKt.lazy((Function0) (() -> (new SessionRecorder())));
    private final Lazy eventSender = LazyKt.lazy((Function0) (() -> (new ClickTracker())));

    @Override
    @NonNull
    public BaseTrackEvent createPageEvent(@NonNull String url,
                                       long startTime, long endTime,
                                       @Nullable String origin,
                                       @Nullable EventType2.MediaType2 mediaType) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        // The id stored for url is passed in the fourth position and is null if sendEvent never
        // ran for that URL.
        this.currentPage = this.getPageStore().createPageEvent(url, startTime, endTime, this.getPageIds().get(url), mediaType);
        // The reason returned by resolveReason is not used here.
        SessionTracker.Companion.resolveReason(EventType2.ActionType.PAGE_HIDE);
        return currentPage;
    }
    @Override
    public void sendSessionStart(@NonNull String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, StringCrypto.decryptString(""));
        this.getReporter().sendSessionStart(sessionId);
    }
    @Override
    public void sendSessionEnd(@NonNull String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, StringCrypto.decryptString(""));
        this.getReporter().sendSessionEnd(errorMessage);
    }
    @Override
    public void sendAdEvent(@Nullable String errorMessage) {
        // The reporter receives the resolved reason; errorMessage is ignored.
        String reason = SessionTracker.Companion.resolveReason(EventType2.ActionType.SESSION_PAUSE);
        this.getReporter().sendAdEvent(reason);
    }
    @Override
    public void sendError(@Nullable String errorMessage) {
        // As in sendAdEvent, the resolved reason replaces errorMessage.
        String reason = SessionTracker.Companion.resolveReason(EventType2.ActionType.SESSION_END);
        this.getReporter().sendError(reason);
    }
    @Override
    public void start() {
        this.getLifecycleRecorder().start();
    }
    @Override
    public void stop() {
        this.getLifecycleRecorder().stop();
    }
    @Override
    public void sendEvent(@NonNull String url, @Nullable String referer, @Nullable String title, @Nullable String content) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        // Shows the URL on the message panel before reporting it.
        MessageListPanel.Companion.getInstance().addLine(StringCrypto.decryptString("")
                + url);
        PageEventSink sink = this.getReporter();
        BaseTrackEvent page = this.currentPage;
        // The previous label and name come from currentPage, not from the referer and title
        // arguments, and both are null until a page has been created.
        String pageurl = page != null ? page.getLabel() : null;
        BaseTrackEvent page2 = this.currentPage;
        String pageTitle = page2 != null ? page2.getName() : null;
        // Every call generates a new id. currentPageName and the map are updated before sending,
        // so later clicks resolve to this page's id.
        String id = IdGenerator.generateId();
        this.currentPageName = url;
        Map ids = this.getPageIds();
        // Kotlin check that throws if the generated id is null.
        Intrinsics.checkNotNullExpressionValue(id, StringCrypto.decryptString(""));
        ids.put(url, id);
        sink.sendEvent(url, pageurl, pageTitle, id);
    }
    @Override
    public void sendPageEvent(@NonNull String url, @Nullable String referer, @Nullable String title, @Nullable String content) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        MessageListPanel.Companion.getInstance().addLine(StringCrypto.decryptString("")
                + url);
        PageEventSink sink = this.getReporter();
        BaseTrackEvent page = this.currentPage;
        String pageurl = page != null ? page.getLabel() : null;
        BaseTrackEvent page2 = this.currentPage;
        String pageTitle = page2 != null ? page2.getName() : null;
        // Unlike sendEvent, this reuses the id already stored for url and leaves currentPageName
        // unchanged.
        sink.sendPageEvent(url, pageurl, pageTitle, this.getPageIds().get(url));
    }
    @Override
    public void onClick(@NonNull String pageurl, @NonNull String title, @Nullable String content) {
        Intrinsics.checkNotNullParameter(pageurl, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(title, StringCrypto.decryptString(""));
        String activity;
        try {
            String page = title;
            // The text after the first '#' becomes the logged activity, so "home#Settings" logs
            // "Settings"; a title without '#' is logged whole, and an exception's text is logged
            // in its place.
            if (StringsKt.indexOf((CharSequence) title, '#', 0, false) != -1) {
                activity = page.substring(
                        StringsKt.indexOf((CharSequence) page, '#', 0, false) + 1
                );
                Intrinsics.checkNotNullExpressionValue(activity, StringCrypto.decryptString(""));
            } else {
                activity = title;
            }
        } catch (Exception exception) {
            activity = exception.toString();
        }
        MessageListPanel.Companion.getInstance().addLine(StringCrypto.decryptString("")
                + activity);
        // The full title is reported, not the trimmed activity. The id belongs to currentPageName
        // and is null when no page has been sent, because the map never holds a null key.
        this.getReporter().onClick(pageurl, title, this.getPageIds().get(this.currentPageName));
    }
    @Override
    public void trackEvent(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, StringCrypto.decryptString(""));
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + msg);
        // Each launch method applies session defaults and sets one LaunchManager flag before
        // passing the click to the event sender.
        SessionTracker.Companion.applyDefaults();
        LaunchManager.getInstance().setPushLaunch(true);
        ClickListener sender = this.getEventSender();
        sender.onPushClick(msg);
    }
    @Override
    public void trackTimedEvent(@Nullable String content, @Nullable String extra) {
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + extra);
        SessionTracker.Companion.applyDefaults();
        LaunchManager.getInstance().setOuterPopupLaunch(true);
        ClickListener sender = this.getEventSender();
        sender.onOuterPopupClick(content, extra);
    }
    @Override
    public void trackEventWithFlag(@Nullable String title, @Nullable String content, boolean isHanging) {
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + content);
        SessionTracker.Companion.applyDefaults();
        // true sets the ongoing-launch flag, false sets the notification-launch flag.
        if (isHanging) {
            LaunchManager.getInstance().setOngoingLaunch(true);
        } else {
            LaunchManager.getInstance().setNotificationLaunch(true);
        }
        ClickListener sender = this.getEventSender();
        sender.onNotificationClick(title, content, isHanging);
    }
    @Override
    public void trackTypedEvent(@NonNull EventType2.AdCategory category, @NonNull String param, @Nullable String content, @Nullable String title, @Nullable String referrer) {
        Intrinsics.checkNotNullParameter(category, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(param, StringCrypto.decryptString(""));
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + param);
        ClickListener sender = this.getEventSender();
        // Typed events set no LaunchManager flag and skip applyDefaults.
        sender.onCustomClick(category, param, content, title, this.getPageIds().get(this.currentPageName));
    }
    @Nullable
    public final BaseTrackEvent getCurrentPage() {
        return this.currentPage;
    }
    public final void setCurrentPage(@Nullable BaseTrackEvent page) {
        this.currentPage = page;
    }
    @Nullable
    public final String getCurrentPageName() {
        return this.currentPageName;
    }
    public final void setCurrentPageName(@Nullable String pageName) {
        this.currentPageName = pageName;
    }
    @Nullable
    public final String getCurrentPageId() {
        // Null until sendEvent has stored an id for the current page name.
        return this.getPageIds().get(this.currentPageName);
    }

    private PageTracker() {
    }

    /**
     * The marker is ignored, and an instance built this way is not registered as the singleton.
     */
    public PageTracker(DefaultConstructorMarker marker) {
        this();
    }

    private final ClickListener getEventSender() {
        Lazy lazy = this.eventSender;
        KProperty property = delegates[4];
        return (ClickListener)lazy.getValue();
    }
    private final StateListener getLifecycleRecorder() {
        Lazy lazy = this.lifecycleRecorder;
        KProperty[] properties = delegates;
        KProperty property = properties[3];
        return (StateListener)lazy.getValue();
    }

    private final PageEventFactory getPageStore() {
        Lazy lazy = this.pageStore;
        KProperty property = delegates[1];
        return (PageEventFactory)lazy.getValue();
    }

    private final PageEventSink getReporter() {
        Lazy lazy = this.reporter;
        KProperty property = delegates[2];
        return (PageEventSink)lazy.getValue();
    }

    private final HashMap<String, String> getPageIds() {
        Lazy lazy = this.pageIds;
        KProperty property = delegates[0];
        return (HashMap<String, String>)lazy.getValue();
    }

    public static final class Companion {

        @NonNull
        public final PageTracker getInstance() {
            // Double-checked locking: the volatile field is read without a lock and read again
            // inside synchronized, so concurrent first calls create only one tracker.
            PageTracker tracker = PageTracker.getInstanceOrNull();
            if (tracker == null) {
                synchronized (this) {
                    tracker = PageTracker.getInstanceOrNull();
                    if (tracker == null) {
                        tracker = new PageTracker();
                        PageTracker.setInstance(tracker);
                    }
                }
            }
            return tracker;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * volatile, so a tracker stored by setInstance is fully visible to threads that read it
     * without the lock.
     */
    private static volatile PageTracker instance;
    /**
     * Property references in field order (0 pageIds, 1 pageStore, 2 reporter, 3 lifecycleRecorder,
     * 4 eventSender), which the getters index by position.
     */
    static final KProperty[] delegates=new KProperty[]{
            (KProperty) Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageTracker.class),
                            StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""))
            ), (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageTracker.class),
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""))),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageTracker.class),
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""))),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageTracker.class),
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""))),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageTracker.class),
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString("")))
    };
    public static final PageTracker.Companion companion= new PageTracker.Companion((DefaultConstructorMarker)null);
    /**
     * Both names refer to the same Companion object.
     */
    public static final PageTracker.Companion Companion = companion;

    public static PageTracker getInstance() {
        return companion.getInstance();
    }

    public static final PageTracker getInstanceOrNull() {
        return PageTracker.instance;
    }
    /**
     * Replaces the singleton without locking, and getInstance returns the replacement from then
     * on.
     */
    public static final void setInstance(PageTracker tracker) {
        PageTracker.instance = tracker;
    }
}
