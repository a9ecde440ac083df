/*
 * Holds the settings of one sync API call: app name, channel, locale, credentials and the base URL
 * that ApiRequestService extends with a path and query parameters. A caller may pass its own URL,
 * which is then kept as is. Otherwise the URL is built from a format string that JobListener looks
 * up, filled with the lowercased category name. Only url, appName, channel and locale can change
 * after construction.
 */
package app.download.ipc;

import android.text.TextUtils;

class ApiRequest {
    /**
     * True only when the constructor received a non-empty URL. While it is set, updateUrl leaves
     * url unchanged.
     */
    private boolean customUrl = false;

    public final String apiKey;
    public final String deviceId;
    public final String token;
    public final String sessionId;
    public String url;
    public String appName;
    public int channel;
    public String locale;

    private static final String urlFormat = StringCrypto.decryptString("");
    private static final String localeFormat = StringCrypto.decryptString("");

    private static final String logTag = StringCrypto.decryptString("");

    ApiRequest(String appName, int channel, String locale, JobListener.JobCategory category,
               String key, String deviceId, String token, String sessionId, String url) {
        this.appName = appName;
        this.channel = channel;
        this.locale = locale;
        this.apiKey = key;
        this.deviceId = deviceId;
        this.token = token;
        this.sessionId = sessionId;
        // TextUtils.isEmpty treats null and "" alike, so either one means the URL is built from
        // the category.
        if (TextUtils.isEmpty(url)) {
            this.url = buildUrl(category);
        } else {
            this.url = url;
            this.customUrl = true;
        }
    }

    /**
     * Rebuilds url for a new category. A caller-supplied URL is kept, and the call only logs a
     * warning.
     */
    void updateUrl(JobListener.JobCategory category) {
        if (this.customUrl) {
            ErrorLogger.logWarn(logTag, StringCrypto.decryptString(""));
            return;
        }

        this.url = buildUrl(category);
    }

    private String buildUrl(JobListener.JobCategory category) {
        // The format comes from JobListener.getString with the two static keys. The category name
        // is the only argument passed to String.format.
        String f = JobListener.getInstance().getString(urlFormat, localeFormat);
        // A null category falls back to US. For example, a US constant whose toString is "US"
        // fills the format with "us".
        if (category == null) {
            category = JobListener.JobCategory.US;
        }
        return String.format(f, category.toString().toLowerCase());
    }

    @Override
    public String toString() {
        return StringCrypto.decryptString("") + appName + '\'' +
               StringCrypto.decryptString("") + locale + '\'' +
               StringCrypto.decryptString("") + channel +
               StringCrypto.decryptString("") + apiKey + '\'' +
               StringCrypto.decryptString("") + deviceId + '\'' + StringCrypto.decryptString(
            "") + token + '\'' +
               StringCrypto.decryptString("") + sessionId + '\'' + StringCrypto.decryptString(
            "") + url + '\'' +
               StringCrypto.decryptString("") + customUrl + '}';
    }
}
