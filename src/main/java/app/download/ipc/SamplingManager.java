/*
 * Process-wide holder for the sampling pipeline's context, server and listener, and the entry
 * point that forwards events to the reporter built in the constructor.
 */
package app.download.ipc;

import android.content.Context;

import com.eldedor.android.sampling.api.ISamplingListener;
import com.eldedor.android.sampling.api.IServer;

import java.util.Map;

import org.json.JSONObject;

/**
 * Central manager for the sampling pipeline.
 * 
 * 采样管线的中央管理器。
 */
public class SamplingManager {
    private static SamplingManager instance;
    private Context context;
    private IServer server;
    private ISamplingListener listener;
    private EventReporter3 reporter;

    /**
     * Builds the reporter from a ConfigStore for settings and two event stores, an in-memory
     * JsonEventBuffer and a DatabaseEventSink.
     */
    public SamplingManager() {
        reporter = new Sampler.Builder()
                .setSettings(new ConfigStore())
                .setStore(new JsonEventBuffer())
                .setStore(new DatabaseEventSink())
                .build();
    }

    public static SamplingManager getInstance() {
        if (instance == null) {
            // Locking only while instance is null keeps later calls lock-free; the second check
            // stops two threads that both saw null from each building a manager.
            synchronized (SamplingManager.class) {
                if (instance == null) {
                    instance = new SamplingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the manager has been configured with the required dependencies.
     * 当管理器已配置所需依赖项时返回 true。
     */
    public boolean isReady() {
        // The listener is not required; SamplingUploader refuses uploads until both context and
        // server are set.
        return context != null && server != null;
    }

    public void setContext(Context context) {
        // Null is ignored, keeping any earlier context; the application context is stored so an
        // Activity passed here is not retained.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setServer(IServer server) {
        this.server = server;
    }

    public IServer getServer() {
        return server;
    }

    public void setListener(ISamplingListener listener) {
        this.listener = listener;
    }

    public ISamplingListener getListener() {
        return listener;
    }

    /**
     * Reports an event with the provided parameters.
     * 使用提供的参数报告事件。
     */
    public void report(String eventName, Map<String, Object> params) {
        reporter.report(eventName, params);
    }

    /**
     * Reports an event with a JSON object payload.
     * 使用 JSON 对象负载报告事件。
     */
    public void report(String eventName, JSONObject params) {
        reporter.report(eventName, params);
    }
}
