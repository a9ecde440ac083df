package app.download.ipc;

import org.json.JSONObject;

/**
 * Gives the download library its settings (as the ad SDK's config sets them), as JSON.
 */
public interface SettingsProvider {
    JSONObject getDownloadSettings();
}
