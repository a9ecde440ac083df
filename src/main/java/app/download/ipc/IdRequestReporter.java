package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Reports a caller's id request of the id provider service (its package and the id kept for it) to the stats
 * endpoint the app configures with {@link #setEndpoint}; with none set nothing is sent.
 */
public class IdRequestReporter {
    /** Key of the stored access id. */
    public static final String ENDPOINT_URL = StringCrypto.decryptString("");

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile String endpoint;

    private final String callerPackage;
    private final String callerAid;

    public IdRequestReporter(String callerPackage, String callerAid) {
        this.callerPackage = callerPackage;
        this.callerAid = callerAid;
    }

    public static void setEndpoint(String url) {
        endpoint = url;
    }

    /** Sends the report in the background; false when no endpoint is configured. */
    public boolean upload() {
        final String url = endpoint;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("package", callerPackage == null ? "" : callerPackage);
                    body.put("aid", callerAid == null ? "" : callerAid);
                    BaseAssist assist = ActivationHelper.instance;
                    Context context = assist == null ? null : assist.getContext();
                    body.put("device", DeviceInfo.getDeviceId(context));
                    HttpPoster.post(url, body);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
        return true;
    }
}
