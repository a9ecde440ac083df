package app.download.ipc;

import org.json.JSONObject;

/**
 * A finished ad download waiting for (or done with) its install: ids, sizes, file, url and tag, kept as JSON
 * by EventStore.
 */
public class DownloadRecord {
    public long fileId;
    public long fileSize;
    public long freeSpace;
    public String fileName;
    public String dirPath;
    public String url;
    public String tag;
    public volatile long timestamp;

    public DownloadRecord() {
    }

    public DownloadRecord(long fileId, long fileSize, long freeSpace, String fileName, String dirPath, String url, String tag) {
        this.fileId = fileId;
        this.fileSize = fileSize;
        this.freeSpace = freeSpace;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.url = url;
        this.tag = tag;
        this.timestamp = System.currentTimeMillis();
    }

    public void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("fileId", fileId);
            object.put("fileSize", fileSize);
            object.put("freeSpace", freeSpace);
            object.put("fileName", fileName);
            object.put("dirPath", dirPath);
            object.put("url", url);
            object.put("tag", tag);
            object.put("timestamp", timestamp);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return object;
    }

    public static DownloadRecord fromJson(JSONObject object) {
        DownloadRecord record = new DownloadRecord();
        if (object == null) {
            return record;
        }
        record.fileId = object.optLong("fileId");
        record.fileSize = object.optLong("fileSize");
        record.freeSpace = object.optLong("freeSpace");
        record.fileName = object.optString("fileName");
        record.dirPath = object.optString("dirPath");
        record.url = object.optString("url");
        record.tag = object.optString("tag");
        record.timestamp = object.optLong("timestamp");
        return record;
    }
}
