/*
 * Singleton that connects the app's usage recording and page tracking to LaunchManager and then
 * passes event calls on to AdEventLogger. init must run first. It registers a host callback that
 * sends events to the usage recorder and supplies the current page and timestamps. It also links
 * page-tracker attach and detach to LaunchManager's activity callbacks and hands LaunchManager the
 * MonitorManager. The track methods do nothing until init has set the initialized flag.
 */
package app.download.ipc;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 统计管理器，负责统计SDK的初始化和事件上报
 */
public class AnalyticsManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AnalyticsManager instance;
    /**
     * Set only as the last step of init. The track methods drop events while it is false.
     */
    private boolean initialized = false;

    private AnalyticsManager() {
        // 私有构造函数，防止外部实例化
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化统计SDK
     * @param application Application实例
     */
    public void init(Application application) {
        // 初始化启动管理器
        LaunchManager.init(application, AppContext.isDebug(), new AnalyticsHostCallback() {
            @Override
            public void onEvent(final String msg, final String tag, final Map<String, String> args) {
                // The message is formatted only in debug builds. Recording below happens in every
                // build.
                if (AppContext.isDebug()) {
                    AppContext.logDebug(StringCrypto.decryptString(""), MessageFormatter.INSTANCE.format(tag, args));
                }
                AppContext.getUsageRecorder().record(msg, tag, args);
            }

            @Override
            public String getCurrentPage() {
                return AppContext.getPageTracker().getCurrentPage();
            }

            @Override
            public long getTimestamp() {
                return EventTracker3.getNextTime();
            }
        });

        // 获取Activity回调
        final ActivityCallbacks callbacks = LaunchManager.getInstance().getTracker();
        // 注册Activity生命周期回调
        AppContext.getPageTracker().setActivityListener(new ActivityAttachListener() {
            // The activity name is ignored. Forwarding happens only if getTracker returned
            // non-null when init ran.
            @Override
            public void attach(String name, WeakReference<Activity> activity) {
                if (callbacks != null) {
                    callbacks.onAttach(activity);
                }
            }

            @Override
            public void detach(String name, WeakReference<Activity> activity) {
                if (callbacks != null) {
                    callbacks.onDetach(activity);
                }
            }
        });

        // The monitor is handed over after the listeners are in place and before the initialized
        // flag is set.
        LaunchManager.getInstance().setMonitor(MonitorManager.getInstance());

        initialized = true;
    }

    /**
     * 上报事件
     * @param eventName 事件名称
     */
    public void trackEvent(String eventName) {
        // Only trackEvent also rejects a null name. The other track methods pass their arguments
        // through unchecked.
        if (initialized && eventName != null) {
            AdEventLogger.log(eventName);
        }
    }

    public void trackEventWithFlag(String eventName, String tag, boolean isReal) {
        if (initialized) {
            AdEventLogger.log(eventName, tag, isReal);
        }
    }

    public void trackPage(String pageName, String actionType) {
        if (initialized) {
            AdEventLogger.log(pageName, actionType);
        }
    }

    /**
     * 设置启动上报服务状态
     * @param enable 是否启用
     */
    public void setReportEnabled(boolean enable) {
        // This works without init having run, because the initialized flag is not checked here.
        LaunchManager.getInstance().setServiceEnabled(enable);
    }
}
