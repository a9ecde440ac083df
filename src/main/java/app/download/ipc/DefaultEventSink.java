package app.download.ipc;

import java.util.Map;

/**
 * The placement sink before the SDK is set up: it drops the events.
 */
public class DefaultEventSink implements PlacementListener {
    @Override public void onShow(int placement) { }
    @Override public void onShow(int placement, Map<String, Object> data) { }
    @Override public void onClick(int placement) { }
    @Override public void onClick(int placement, Map<String, Object> data) { }
    @Override public void onClose(int placement) { }
    @Override public void onClose(int placement, Map<String, Object> data) { }
    @Override public void onLoad(int placement) { }
    @Override public void onLoad(int placement, Map<String, Object> data) { }
    @Override public void onFail(int placement) { }
    @Override public void onFail(int placement, Map<String, Object> data) { }
    @Override public void onReward(int placement) { }
    @Override public void onReward(int placement, Map<String, Object> data) { }
    @Override public void onSkip(int placement) { }
    @Override public void onSkip(int placement, Map<String, Object> data) { }
    @Override public void onError(int placement) { }
    @Override public void onError(int placement, Map<String, Object> data) { }
    @Override public void onComplete(int placement) { }
    @Override public void onComplete(int placement, Map<String, Object> data) { }
}
