package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The in-app activity configuration, as the JSON text the caller reads.
 */
public class ConfigApi extends ServerModule {

    public void loadConfig(long time, final ResultCallback5<String> callback) {
        callData(ApiPaths.ACTIVITY_CONFIG, body("time", time), String.class, callback);
    }
}
