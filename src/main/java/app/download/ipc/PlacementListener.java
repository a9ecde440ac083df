/*
 * Callbacks for the events of an ad placement: show, click, close, load, fail, reward, skip, error
 * and complete. Each event has two forms, one with the placement id alone and one that also
 * carries a map of extra data.
 */
package app.download.ipc;

import java.util.Map;

/**
 * MediationSdk holds its eventSink as this type and sets it to DefaultEventSink or StatsSink.
 */
public interface PlacementListener {
    void onShow(int placement);
    void onShow(int placement, Map<String, Object> data);

    void onClick(int placement);
    void onClick(int placement, Map<String, Object> data);

    void onClose(int placement);
    void onClose(int placement, Map<String, Object> data);

    void onLoad(int placement);
    void onLoad(int placement, Map<String, Object> data);

    void onFail(int placement);
    void onFail(int placement, Map<String, Object> data);

    void onReward(int placement);
    void onReward(int placement, Map<String, Object> data);

    void onSkip(int placement);
    void onSkip(int placement, Map<String, Object> data);

    void onError(int placement);
    void onError(int placement, Map<String, Object> data);

    void onComplete(int placement);
    void onComplete(int placement, Map<String, Object> data);
}
