package app.download.ipc;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the sampled events in its store and hands each event's payloads to the uploader once a batch is full;
 * they leave the store when the server accepted them.
 */
public class Sampler implements EventReporter3 {
    private final ConfigStore settings;
    private final EventSink store;
    private final UploadRequester uploader;

    Sampler(ConfigStore settings, EventSink store, UploadRequester uploader) {
        this.settings = settings;
        this.store = store;
        this.uploader = uploader;
    }

    @Override
    public void report(String eventName, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        report(eventName, new JSONObject(params));
    }

    @Override
    public void report(final String eventName, JSONObject params) {
        if (eventName == null || eventName.isEmpty() || params == null) {
            return;
        }
        if (!settings.isSampled(eventName)) {
            return;
        }
        final JSONArray pending;
        synchronized (store) {
            store.add(eventName, params);
            pending = store.get(eventName);
        }
        if (pending == null || pending.length() < settings.getBatchSize()) {
            return;
        }
        final int sent = pending.length();
        uploader.upload(eventName, pending.toString(), new UploadCallback() {
            @Override
            public void onSuccess(SampleResult result) {
                dropUploaded(eventName, sent);
            }

            @Override
            public void onError(String message, int httpCode, int errorCode) {
                ErrorLogger.logWarn("Sampler", "upload of %s failed: %s (%d/%d)", eventName, message, httpCode, errorCode);
            }
        });
    }

    /** Removes the first {@code count} payloads of the event, keeping the ones added since. */
    private void dropUploaded(String eventName, int count) {
        synchronized (store) {
            JSONArray all = store.get(eventName);
            store.remove(eventName);
            if (all == null) {
                return;
            }
            for (int i = count; i < all.length(); i++) {
                try {
                    store.add(eventName, all.getJSONObject(i));
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
    }

    public static class Builder {
        private ConfigStore settings;
        private EventSink store;
        private UploadRequester uploader;

        public Builder setSettings(ConfigStore settings) {
            this.settings = settings;
            return this;
        }

        /** The store events are kept in; the last one set is used. */
        public Builder setStore(EventSink store) {
            this.store = store;
            return this;
        }

        public Sampler build() {
            return new Sampler(settings != null ? settings : new ConfigStore(),
                    store != null ? store : new JsonEventBuffer(),
                    uploader != null ? uploader : new UploadRequester() {
                        @Override
                        public void upload(String eventType, String payload, UploadCallback callback) {
                            SamplingUploader.upload(eventType, payload, callback);
                        }
                    });
        }
    }
}
