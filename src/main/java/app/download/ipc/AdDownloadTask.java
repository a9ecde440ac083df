package app.download.ipc;

import org.json.JSONObject;

import java.util.Map;

/**
 * An app download offered by an ad: what to fetch (url, headers, file, save path, options), the app it
 * installs (package, version, name) and what to report about it (ids, tag, extra JSON, report record).
 */
public interface AdDownloadTask {
    long getId();

    long getGroupId();

    String getTag();

    String getFileName();

    String getCookie();

    String getUrl();

    Map<String, String> getHeaders();

    String getUserAgent();

    String getSavePath();

    String getTitle();

    UriResolver getStrategy();

    boolean isShowProgress();

    boolean isAutoRename();

    boolean isMultiThread();

    boolean isResumable();

    boolean isSilent();

    boolean isReportEnabled();

    JSONObject getExtraJson();

    ReportRecord getReportRecord();

    String getPackageName();

    int getVersionCode();

    String getName();

    String getCategory();

    int getLevel();

    String getMessage();

    boolean isEnabled();

    JSONObject getExtra();

    long getCreateTime();

    long getFinishTime();

    long getEndTime();
}
