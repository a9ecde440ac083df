package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each step of a popup (check, show start, shown, click, close) by space.
 */
public class SwitchReporter implements AdCallbackHub.Listener {
    private final SdkConfig config;
    private final EventReporter reporter;

    public SwitchReporter(SdkConfig config, EventReporter reporter) {
        this.config = config;
        this.reporter = reporter;
    }

    private void report(String step, int space, Map<String, Object> extra) {
        if (!config.isReportEnabled()) {
            return;
        }
        Map<String, Object> params = extra == null ? new HashMap<String, Object>() : new HashMap<>(extra);
        params.put("space", space);
        reporter.dispatch(step, params);
    }

    @Override
    public void onCheck(int space, Map<String, Object> extra) {
        report("popup_check", space, extra);
    }

    @Override
    public void onShowStart(int space, Map<String, Object> extra) {
        report("popup_show_start", space, extra);
    }

    @Override
    public void onShown(int space, Map<String, Object> extra) {
        report("popup_shown", space, extra);
    }

    @Override
    public void onClick(int space, Map<String, Object> extra) {
        report("popup_click", space, extra);
    }

    @Override
    public void onClose(int space, Map<String, Object> extra) {
        report("popup_close", space, extra);
    }
}
