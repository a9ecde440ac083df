package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * The placement sink once the SDK is set up: each placement event goes to the SDK's reporter.
 */
public class StatsSink implements PlacementListener {
    private StatsSinkConfig config;

    public void setConfig(StatsSinkConfig config) {
        this.config = config;
    }

    private void send(String event, int placement, Map<String, Object> data) {
        if (config == null || !config.isEnabled() || MediationSdk.reporter == null) {
            return;
        }
        Map<String, Object> params = data == null ? new HashMap<String, Object>() : new HashMap<>(data);
        params.put("placement", placement);
        MediationSdk.reporter.dispatch(event, params);
    }

    @Override public void onShow(int placement) { send("show", placement, null); }
    @Override public void onShow(int placement, Map<String, Object> data) { send("show", placement, data); }
    @Override public void onClick(int placement) { send("click", placement, null); }
    @Override public void onClick(int placement, Map<String, Object> data) { send("click", placement, data); }
    @Override public void onClose(int placement) { send("close", placement, null); }
    @Override public void onClose(int placement, Map<String, Object> data) { send("close", placement, data); }
    @Override public void onLoad(int placement) { send("load", placement, null); }
    @Override public void onLoad(int placement, Map<String, Object> data) { send("load", placement, data); }
    @Override public void onFail(int placement) { send("fail", placement, null); }
    @Override public void onFail(int placement, Map<String, Object> data) { send("fail", placement, data); }
    @Override public void onReward(int placement) { send("reward", placement, null); }
    @Override public void onReward(int placement, Map<String, Object> data) { send("reward", placement, data); }
    @Override public void onSkip(int placement) { send("skip", placement, null); }
    @Override public void onSkip(int placement, Map<String, Object> data) { send("skip", placement, data); }
    @Override public void onError(int placement) { send("error", placement, null); }
    @Override public void onError(int placement, Map<String, Object> data) { send("error", placement, data); }
    @Override public void onComplete(int placement) { send("complete", placement, null); }
    @Override public void onComplete(int placement, Map<String, Object> data) { send("complete", placement, data); }
}
