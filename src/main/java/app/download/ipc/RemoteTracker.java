package app.download.ipc;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The remote analytics channel: events are queued here and posted, in order, to the endpoint the app configures
 * ({@link #setEndpoint}); with no endpoint they stay queued (up to {@link #MAX_QUEUED}, oldest dropped first).
 */
public final class RemoteTracker {
    public static final RemoteTracker instance = new RemoteTracker();

    static final int MAX_QUEUED = 500;

    private final LinkedList<JSONObject> queue = new LinkedList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String endpoint;

    private RemoteTracker() {
    }

    public void setEndpoint(String url) {
        this.endpoint = url;
        flush();
    }

    public void track(String eventId, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put("value", value);
        track(eventId, values);
    }

    public void track(String eventId, Map values) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventId);
            event.put("time", System.currentTimeMillis());
            event.put("values", values == null ? new JSONObject() : new JSONObject(values));
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return;
        }
        synchronized (queue) {
            queue.add(event);
            while (queue.size() > MAX_QUEUED) {
                queue.removeFirst();
            }
        }
        flush();
    }

    /** The events still waiting to be sent. */
    public List<JSONObject> getQueued() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    /** Posts the queued events to the endpoint, if one is set; they leave the queue once the server took them. */
    public void flush() {
        final String url = endpoint;
        if (url == null || url.isEmpty()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<JSONObject> batch = getQueued();
                if (batch.isEmpty()) {
                    return;
                }
                if (post(url, batch)) {
                    synchronized (queue) {
                        for (int i = 0; i < batch.size() && !queue.isEmpty(); i++) {
                            queue.removeFirst();
                        }
                    }
                }
            }
        });
    }

    private static boolean post(String url, List<JSONObject> batch) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("events", new JSONArray(batch));
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
