package app.download.ipc;

import android.content.Context;

import com.eldedor.android.sampling.api.IServer;

/**
 * The sampling server the app sets up at start: its address is a setting (preferences file
 * {@value #PREFS_NAME}, key {@value #KEY_SERVER_URL}, e.g. "http://host:port/sampling/"), none is compiled in;
 * samples are posted with the device's id.
 */
public class SamplingServer implements IServer {

    public static final String PREFS_NAME = "sampling_server";
    public static final String KEY_SERVER_URL = "server_url";

    private final Context context;

    public SamplingServer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getServerAddress() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SERVER_URL, "");
    }

    @Override
    public String getAuthToken() {
        return AppContext.getDeviceId();
    }
}
