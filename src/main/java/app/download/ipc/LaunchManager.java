/*
 * Keeps one process-wide object that records how the app was opened and owns the on-screen log
 * switch. init must run first: it builds the single instance once, wiring ActivityMonitor, an
 * ActivityTracker and the on-screen logger config, and every later getInstance call depends on it.
 * Entry points set launch flags, getLaunchType reads them in a fixed priority, and markResumed
 * clears them once a page is entered. setServiceEnabled starts or stops the logger and decides
 * whether MessageListPanel accepts lines.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;

/**
 * 启动管理
 */
public class LaunchManager {
    /**
     * Built by the first init call and null until then.
     */
    private static LaunchManager instance;
    /**
     * Static, so each init call overwrites it even when the instance already exists.
     */
    private static boolean debug;

    private Context context;
    private boolean resumed = false;
    private boolean pushLaunch = false;

    /**
     * Launch flags read by getLaunchType; several may be set at once, and the first in its
     * priority order wins.
     */
    private boolean ongoingLaunch = false;
    private boolean notificationLaunch = false;
    private boolean outerPopupLaunch = false;

    private String launchTag = null;
    private ActivityTracker tracker;
    private AnalyticsHostCallback callback;
    private String deviceId;
    /**
     * Stays false until setServiceEnabled(true), so the logger is not started during construction
     * and MessageListPanel.addLine discards lines until then.
     */
    private boolean serviceEnabled = false;
    /**
     * Thirty seconds by default; only stored and returned in this class.
     */
    private long timeoutMillis = 30 * 1000;
    private MonitorManager monitor;

    private LaunchManager(Application application, AnalyticsHostCallback callback) {
        context = application;
        // ActivityMonitor must be initialized before its instance is handed to the tracker two
        // lines below.
        ActivityMonitor.init(application);
        this.callback = callback;
        tracker = new ActivityTracker(ActivityMonitor.getInstance());
        deviceId = ProcessUtil2.getCurrentProcessName(application);
        // Runs last, after context is assigned, because the logger config is built from context.
        initReporter();
    }

    /**
     * Only the first call builds the instance; later calls keep the first application and callback
     * but still update the debug flag and the logging switch.
     */
    public static void init(Application application, boolean isDebug, AnalyticsHostCallback callback) {
        debug = isDebug;
        if (instance == null) {
            instance = new LaunchManager(application, callback);
        }
        LogUtil4.setEnabled(debug);
    }

    public static LaunchManager getInstance() {
        if (instance == null) {
            // Thrown when getInstance is called before init.
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        return instance;
    }

    /**
     * Lets callers such as MessageListPanel.addLine check first instead of letting getInstance
     * throw.
     */
    public static boolean isInitialized(){
        return instance != null;
    }

    public ActivityTracker getTracker() {
        return tracker;
    }

    public static AnalyticsHostCallback getCallback() {
        return instance.callback;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Detaches the tracker if there is one; it is not recreated afterwards.
     */
    public void flush(){
        if (tracker != null) {
            tracker.detach();
        }
    }

    /**
     * 获取启动类型
     */
    public EventCategory getLaunchType() {
        // Priority is ongoing, push, notification, outer popup, resumed, then icon launch. With
        // both push and notification set the result is PUSH_NOTIFICATION_LAUNCH; with no flags and
        // no markResumed call yet it is ICON_LAUNCH.
        EventCategory type;
        if (ongoingLaunch) {
            type = EventCategory.ONGOING_NOTIFICATION_LAUNCH;
        } else if (pushLaunch) {
            type = EventCategory.PUSH_NOTIFICATION_LAUNCH;
        } else if (notificationLaunch) {
            type = EventCategory.NOTIFICATION_LAUNCH;
        } else if (outerPopupLaunch) {
            type = EventCategory.OUTER_POPUP_LAUNCH;
        } else if (resumed) {
            type = EventCategory.RESUME;
        } else {
            type = EventCategory.ICON_LAUNCH;
        }
        return type;
    }

    public String getLaunchTag() {
        return launchTag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 重置当前数据，标志页面已进入
     */
    public void markResumed() {
        // After this, getLaunchType returns RESUME until a launch flag is set again, and the
        // launch tag is dropped.
        pushLaunch = false;
        notificationLaunch = false;
        ongoingLaunch = false;
        outerPopupLaunch = false;
        launchTag = null;
        resumed = true;
    }

    public void setNotificationLaunch(boolean notificationLaunch) {
        this.notificationLaunch = notificationLaunch;
    }

    public void setPushLaunch(boolean pushLaunch) {
        this.pushLaunch = pushLaunch;
    }

    public void setOngoingLaunch(boolean ongoingLaunch) {
        this.ongoingLaunch = ongoingLaunch;
    }

    public void setOuterPopupLaunch(boolean outerPopupLaunch) {
        this.outerPopupLaunch = outerPopupLaunch;
        // Clears the other three entry flags even when the argument is false, so a popup launch is
        // not outranked by flags left from an earlier entry.
        ongoingLaunch = false;
        notificationLaunch = false;
        pushLaunch = false;
    }

    public void setLaunchTag(String launchTag) {
        this.launchTag = launchTag;
    }

    private void initReporter() {
        // Registers a logger config whose panel is the MessageListPanel singleton; serviceEnabled
        // is still false during construction, so starting it is left to setServiceEnabled.
        OnScreenDebugLog.LoggerConfig.getInstance().addConfig(
                new OnScreenDebugLog.LoggerConfig(context)
                    .setPanel(MessageListPanel.Companion.getInstance()));
        if(serviceEnabled) {
            OnScreenDebugLog.LoggerConfig.getInstance().start();
        }
    }

    public void setServiceEnabled(boolean serviceEnabled) {
        // Starts or stops the shared logger config and records the flag that
        // MessageListPanel.addLine reads before keeping a line.
        if(serviceEnabled){
            OnScreenDebugLog.LoggerConfig.getInstance().start();
            this.serviceEnabled = true;
        }else{
            OnScreenDebugLog.LoggerConfig.getInstance().stop();
            this.serviceEnabled = false;
        }
    }

    public void setMonitor(MonitorManager monitor) {
        this.monitor = monitor;
    }

    public void setTimeoutMillis(long timeoutMillis){
        this.timeoutMillis=timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long nextSequence(){
        // Reads a stored counter that defaults to -1, so the first result is 0; the incremented
        // value is not written back here.
        return PrefsWriter.getInstance().getLong(StringCrypto.decryptString(""),-1l) + 1l;
    }

    public String getSessionKey(){
        // The session key is PageTracker's current page id.
        return PageTracker.getInstance().getCurrentPageId();
    }

    public ClickListener getSession(){
        return instance == null ? null : PageTracker.getInstance();
    }
}
