/*
 * Single entry point that wires up and drives the monitors. init hands the context and sink to
 * each monitor and shares one ReportContext between the report config and the stall monitor. start
 * and stop go to the lifecycle monitor, and activity callbacks go to ActivityLeakWatcher. The
 * enabled flag is read by other classes, such as ActivityLeakWatcher and MessageMonitor, to decide
 * whether to log or schedule.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;

public class MonitorManager {
    /**
     * Starts false, so ActivityLeakWatcher neither logs nor posts cleanup until setEnabled(true).
     */
    private boolean enabled = false;

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when this holder class is first initialized on the first getInstance
     * call, and class initialization makes that happen once.
     */
    static final class InstanceHolder {
        private static MonitorManager instance = new MonitorManager();

        private InstanceHolder() {
        }
    }

    /**
     * The same ReportContext instance goes to both MonitorReportConfig and StallMonitor, after the
     * lifecycle and jank monitors are set up.
     */
    public void init(Context c, MonitorEventSink r) {
        LifecycleMonitor.getInstance().init(c, r);
        JankMonitor.getInstance().install(c, r);
        ReportContext context = new ReportContext(c, r);
        MonitorReportConfig.init(c, r, context);
        StallMonitor.init(c, r, context);
    }

    public void start() {
        LifecycleMonitor.getInstance().start();
    }

    public void stop() {
        LifecycleMonitor.getInstance().stop();
    }

    public void onActivityDestroyed(Activity activity) {
        ActivityLeakWatcher.getInstance().onActivityDestroyed(activity);
    }

    public void onActivityCreated(Activity activity) {
        ActivityLeakWatcher.getInstance().onActivityCreated(activity);
    }

    public void pause() {
        JankMonitor.getInstance().resumeMonitoring();
    }

    public void resume() {
        JankMonitor.getInstance().scheduleAutoStop();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
