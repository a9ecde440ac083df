package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the device's OAID through the vendor id SDK. The SDK's native provider
 * ({@code com.teltario.msa.deviceid.IdProvider}) is not part of this build, so a request answers with a failure.
 */
final class OaidLoader {

    static final String ERROR_NO_PROVIDER = "OAID provider not available";

    private static final OaidLoader INSTANCE = new OaidLoader();

    private OaidLoader() {
    }

    static OaidLoader getInstance() {
        return INSTANCE;
    }

    void init(Context context, boolean verbose, final ResultCallback2 callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_NO_PROVIDER);
            }
        });
    }

    @Override
    public String toString() {
        return "OaidLoader";
    }
}
