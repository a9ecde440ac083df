package app.download.ipc;

import com.huawei.hms.api.HuaweiApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the HMS api client of the HMS glue and hands it to the waiting checkers (token, switches, update check).
 * A checker registers; once the client is connected it gets result 0 and the client, else the error code and null.
 */
public final class HmsClientHelper {

    public static final int VERSION = 20603301;

    public static final HmsClientHelper INSTANCE = new HmsClientHelper();

    public static final HmsClientHelper instance = INSTANCE;

    private final List<ApiClientCallback> pending = new ArrayList<>();

    private HuaweiApiClient client;

    private boolean resolving;

    private HmsClientHelper() {
    }

    public void register(ApiClientCallback callback, boolean allowResolve) {
        if (callback == null) {
            return;
        }
        HuaweiApiClient current = client;
        if (isAvailable(current)) {
            callback.onApiClient(0, current);
            return;
        }
        synchronized (pending) {
            pending.add(callback);
            if (resolving) {
                return;
            }
        }
        connect();
    }

    private void connect() {
        client = new HuaweiApiClient();
        notifyResult(client.isConnected() ? 0 : HuaweiApiClient.SERVICE_MISSING);
    }

    public boolean isAvailable(HuaweiApiClient apiClient) {
        return apiClient != null && apiClient.isConnected();
    }

    /** The error activity has taken over resolving the connection error. */
    public void init() {
        synchronized (pending) {
            resolving = true;
        }
    }

    /** Answers every waiting checker with the result of connecting (or of resolving its error). */
    public void notifyResult(int result) {
        List<ApiClientCallback> callbacks;
        synchronized (pending) {
            resolving = false;
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        HuaweiApiClient current = result == 0 && isAvailable(client) ? client : null;
        int code = result == 0 && current == null ? HuaweiApiClient.SERVICE_MISSING : result;
        for (ApiClientCallback callback : callbacks) {
            callback.onApiClient(code, current);
        }
    }
}
