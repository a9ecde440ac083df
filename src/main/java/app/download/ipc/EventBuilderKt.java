/*
 * Turns tracked event objects into records ready for sending. Each builder reads its input's label
 * and timestamp and adds shared context: the launch tag from the LaunchManager singleton, a number
 * from IdGenerator.nextSequence and the session id from SessionRecorder. Builders that carry a
 * category fall back to the LaunchManager launch type when the input has none. The page and
 * session builders also walk the getNext chain of earlier events to find a previous page, whose
 * label becomes the record's screen name. buildPageEvent returns null instead of a record when
 * that label repeats.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class EventBuilderKt {

    /**
     * Entry for callers that omit the transition type. After the mask check it delegates to the
     * two-argument overload, so both paths share the same null result on repeated labels.
     */
    @Nullable
    public static MediaRecord buildPageEvent(PageView pageView, TransitionType transitionType, int i, Object obj) {
        // 掩码第 1 位表示使用默认转场方式
        if ((i & 1) != 0) {
            transitionType = TransitionType.PAGE_TRANSFOR;
        }
        return buildPageEvent(pageView, transitionType);
    }

    /**
     * # 构建页面事件
     *
     * @param receiver 页面视图实例
     * @param type 转场类型
     * @return 构建的页面事件实体，或空（当与上一个页面标签相同时）
     */
    @Nullable
    public static MediaRecord buildPageEvent(@NonNull PageView receiver, @NonNull TransitionType type) {
        // Both parameters must be non-null; Intrinsics throws otherwise.
        Intrinsics.checkNotNullParameter(receiver, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(type, StringCrypto.decryptString(""));

        // 沿事件链查找上一个页面事件
        BaseTrackEvent previous = receiver.getNext();
        // Stops at the first PageView after receiver, or at null if the chain holds none. For
        // example, a chain receiver, then a ClickEvent, then a PageView labeled home ends at the
        // home view.
        while (previous != null && !(previous instanceof PageView)) {
            previous = previous.getNext();
        }

        PageView pageView = receiver;
        // Labels are compared with Intrinsics.areEqual. A null label with no earlier page also
        // counts as a match, because null equals null, and that case returns null too.
        if (Intrinsics.areEqual(pageView.getLabel(), previous != null ? previous.getLabel() : null)) {
            // 与上一个页面标签相同，丢弃当前记录
            LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        String label = pageView.getLabel();
        EventType2 eventType2 = EventType2.PAGE;
        // The record's page type is always ACTIVITY in this builder.
        EventType2.MediaType2 pageType = EventType2.MediaType2.ACTIVITY;
        // 未设置分类时使用启动类型
        EventCategory category = pageView.getCategory();
        // The fallback is checked for null, so a missing launch type throws instead of producing a
        // record without a category.
        if (category == null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            category = launchManager.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(category, StringCrypto.decryptString(""));
        }
        LaunchManager lm = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(lm, StringCrypto.decryptString(""));
        String launchTag = lm.getLaunchTag();
        String name = pageView.getName();
        long nextSequence = IdGenerator.nextSequence();
        long timestamp = pageView.getTimestamp();
        String sessionId = SessionRecorder.Companion.resolveSessionId();
        long viewTime = pageView.getViewTime();
        long lastTime = pageView.getLastTime();
        // Duration is elapsed start minus reference time. For example, elapsed start 5000 and
        // reference 1200 give 3800. The reference time is the value PageEventFactoryImpl stores
        // from its referenceTime argument.
        long duration = pageView.getElapsedStart() - pageView.getReferenceTime();
        // The transition type is stored as its enum constant name.
        String transitionType = type.name();
        // screenName is the previous page's label. screenName2 is the page's own stored screen
        // name, which PageEventFactoryImpl fills with the earlier event's name.
        String screenName = previous != null ? previous.getLabel() : null;
        String screenName2 = pageView.getScreenName();
        String pageId = pageView.getPageId();
        return new MediaRecord(label, eventType2, pageType, category, launchTag, name, nextSequence, timestamp, sessionId, viewTime, lastTime, duration,
                transitionType, screenName, screenName2, pageId
        );
    }

    @NonNull
    public static TrackingEvent buildSessionEvent(@NonNull TrackerConfig sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, StringCrypto.decryptString(""));

        // 沿事件链查找：跳过一个与当前同名的页面事件，停在其后的页面事件
        BaseTrackEvent previous = sessionId.getNext();
        boolean first = true;
        // The first PageView whose name equals the input's name is passed over once. Any other
        // PageView, or a second match, stops the walk, and non-page events are always passed. With
        // pages named A, A, B after an input named A, the walk passes the first A and stops at the
        // second.
        for (; previous != null; previous = previous.getNext()) {
            boolean isPage = previous instanceof PageView;
            if (isPage && (!Intrinsics.areEqual(previous.getName(), sessionId.getName()) || !first)) {
                break;
            }
            if (isPage) {
                first = false;
            }
        }

        String label = sessionId.getLabel();
        // The record's action type comes from getCategory2, separate from the category below.
        EventType2.ActionType actionType = sessionId.getCategory2();
        EventCategory category = sessionId.getCategory();
        if (category == null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            category = launchManager.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(category, StringCrypto.decryptString(""));
        }
        LaunchManager launchManager = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
        String launchTag = launchManager.getLaunchTag();
        String name = sessionId.getName();

        long nextSequence = IdGenerator.nextSequence();
        long timestamp = sessionId.getTimestamp();
        String sessionId2 = SessionRecorder.Companion.resolveSessionId();
        // If the walk runs off the end of the chain, the screen name is null.
        String screenName = previous != null ? previous.getLabel() : null;
        String value = sessionId.getValue();
        String name2 = sessionId.getName2();
        return new TrackingEvent(label, actionType, category, launchTag, name, nextSequence, timestamp, sessionId2, screenName,
                value, name2
        );
    }

    /**
     * # 构建点击事件
     *
     * @param receiver 点击事件实体
     * @return 构建的事件实体
     */
    @NonNull
    public static ClickEventRecord buildClickEvent(@NonNull ClickEvent receiver) {
        Intrinsics.checkNotNullParameter(receiver, StringCrypto.decryptString(""));

        String label = receiver.getLabel();
        EventCategory category = receiver.getCategory();
        if (category == null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            category = launchManager.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(category, StringCrypto.decryptString(""));
        }
        LaunchManager lm = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(lm, StringCrypto.decryptString(""));
        String launchTag = lm.getLaunchTag();
        String name = receiver.getName();
        long nextSequence = IdGenerator.nextSequence();
        long timestamp = receiver.getTimestamp();
        String sessionId = SessionRecorder.Companion.resolveSessionId();
        String elementId = receiver.getElementId();
        String elementName = receiver.getElementName();
        // Element id and name come from the ClickEvent setters and may be null. The two null slots
        // after the label are not filled from the input.
        return new ClickEventRecord(label, null, null, category, launchTag, name,
                nextSequence, timestamp, sessionId, elementId, elementName, 6, null
        );
    }

    /**
     * # 构建状态事件
     *
     * @param screenView 包含事件所需字段的 ScreenView 对象
     * @return 构建的事件实体
     */
    @NonNull
    public static AnalyticsSession buildStateEvent(@NonNull ScreenView screenView) {
        Intrinsics.checkNotNullParameter(screenView, StringCrypto.decryptString(""));

        String label = screenView.getLabel();
        EventType2.ActionType type2 = screenView.getActionType();
        // 未设置分类时使用启动类型的名称
        EventCategory category = screenView.getCategory();
        String categoryName;
        // Enum name() never returns null, so the fallback runs only when the category itself is
        // null.
        if (category == null || (categoryName = category.name()) == null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            categoryName = launchManager.getLaunchType().name();
        }
        LaunchManager launchManager = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
        String launchTag = launchManager.getLaunchTag();
        long nextSequence = IdGenerator.nextSequence();
        long timestamp = screenView.getTimestamp();
        String sessionId = SessionRecorder.Companion.resolveSessionId();
        String screenName2 = screenView.getScreenName();
        // Unlike the other builders, this one reads no name from the ScreenView. The record
        // carries the screen name instead.
        return new AnalyticsSession(label, type2, categoryName, launchTag, nextSequence, timestamp, sessionId, screenName2);
    }

    /**
     * # 构建动作事件
     *
     * @param model 配置视图模型
     * @return 构建的 AnalyticsEvent 实例
     */
    @NonNull
    public static AnalyticsEvent buildActionEvent(@NonNull ConfigViewModel model) {
        Intrinsics.checkNotNullParameter(model, StringCrypto.decryptString(""));

        String label = model.getLabel();
        // This builder reads no category; the model's mode becomes the action type.
        EventType2.ActionType mode = model.getMode();
        LaunchManager lm = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(lm, StringCrypto.decryptString(""));
        String launchTag = lm.getLaunchTag();
        String name = model.getName();
        long nextSequence = IdGenerator.nextSequence();
        long timestamp = model.getTimestamp();
        String sessionId = SessionRecorder.Companion.resolveSessionId();
        String name3 = model.getExtra();
        // The model's extra value is placed after the sequence number. The second slot is left
        // null.
        return new AnalyticsEvent(label, null, mode, launchTag, name, sessionId, nextSequence, name3, timestamp, 2, null);
    }

    /**
     * # 构建广告事件
     *
     * @param receiver 广告实体
     * @return 构建的事件实体
     */
    @NonNull
    public static TrackEvent buildAdEvent(@NonNull AdEvent receiver) {
        Intrinsics.checkNotNullParameter(receiver, StringCrypto.decryptString(""));

        String label = receiver.getLabel();
        // The ad type is null when setAdType was never called, and it is passed on unchanged.
        EventType2.AdCategory adType = receiver.getAdType();
        EventCategory category = receiver.getCategory();
        if (category == null) {
            LaunchManager launchManager = LaunchManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
            category = launchManager.getLaunchType();
            Intrinsics.checkNotNullExpressionValue(category, StringCrypto.decryptString(""));
        }
        LaunchManager lm = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(lm, StringCrypto.decryptString(""));
        String launchTag = lm.getLaunchTag();
        String name = receiver.getName();
        long nextSequence = IdGenerator.nextSequence();
        long timestamp = receiver.getTimestamp();
        String sessionId = SessionRecorder.Companion.resolveSessionId();
        String adTarget = receiver.getAdTarget();
        String adName = receiver.getAdName();
        // Target and name come from the AdEvent setters and may be null.
        return new TrackEvent(label, null, adType, category, launchTag, name, nextSequence,
                timestamp, sessionId, adTarget, adName, 2, null);
    }
}
