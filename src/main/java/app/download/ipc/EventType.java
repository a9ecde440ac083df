package app.download.ipc;

/**
 * The kinds of events: the app's own events posted on the event bus (record and period changes,
 * guide steps, login, follow, refresh), and the kinds of analytics events with their action,
 * media and ad categories.
 */
public enum EventType {
    EVENT,
    PAGE,
    ACTION_POST_HIDE,
    LOGIN_STATE_CHANGED,
    ON_FOLLOW_FAIL,
    ON_FOLLOW_SUCCESS,
    ON_UNFOLLOW_FAIL,
    ON_UNFOLLOW_SUCCESS,
    PILL_REMINDER_STATE_CHANGE,
    PILL_TYPE_OR_PACK_CHANGE,
    RECORD_ANALYZE_CLICK,
    REFRESH_MAIN_INFORMATION_FLOW_FINISH,
    REFRESH_MAIN_INFORMATION_FLOW_FINISH_FAIL,
    REFRESH_MAIN_INFORMATION_FLOW_FINISH_SUCCESS,
    REFRESH_ME_STATE,
    SHOW_GUIDE_SKIP,
    SHOW_PERIOD_GUIDE_ROLLBACK,
    SHOW_PERIOD_GUIDE_SUCCESS,
    SKIP_ADD_PERIOD,
    START_END_UPDATE,
    SYNC_USER_PILL_BEAN,
    TASK_FINISH,
    UPDATE_QUESTION_FROM_LOCAL,
    UPDATE_QUESTION_FROM_LOCAL_TODAY,
    USER_PROFILE_CHANGED,
    CYCLE_LENGTH_UPDATE,
    GET_SERVER_PILL_RECORD_DATA,
    GUIDE_PILL_SETTING_SUCCESS,
    IN_APP_BILLING_CHANGED,
    ON_HEALTH_DATA_CHANGE,
    REFRESH_MAIN_INFORMATION_FLOW,
    SYNC_BIRTH_DAY,
    UPDATE_QUESTION_FROM_LOCAL_ANONYMOUS,
    UPDATE_TOPIC_LIST_AFTER_ADD_POST;

    /** What an analytics action event records. */
    public enum ActionType {
        PUSH_CLICK,
        NOTIFICATION_CLICK,
        OUTER_POPUP_CLICK,
        PAGE_SHOW,
        PAGE_HIDE,
        SESSION_START,
        SESSION_PAUSE,
        SESSION_RESTART,
        SESSION_END
    }

    /** The kind of page an analytics page event records. */
    public enum MediaType {
    }

    /** The kind of ad a custom click is counted under. */
    public enum AdCategory {
    }
}
