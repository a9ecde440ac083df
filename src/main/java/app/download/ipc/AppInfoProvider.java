package app.download.ipc;

/**
 * What the host app tells the device-info collector about itself.
 */
public interface AppInfoProvider {
    String getAppId();

    String getChannelId();
}
